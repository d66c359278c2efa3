package com.walletconnect;

/**
 * Declaration node that has a parent, children and a SimpleType.
 */
public interface ExpressionNode extends Declaration {
    /**
     * The children come back as a TypeConstructor, not as a list.
     */
    TypeConstructor getChildren();

    ExpressionNode getParent();

    SimpleType getType();

}
