/*
 * Declaration node with a parent, a type and children returned as a TypeConstructor.
 */
package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.types.SimpleType;
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor;

public interface ExpressionNode extends Declaration {
    TypeConstructor getChildren();

    ExpressionNode getParent();

    SimpleType getType();

}
