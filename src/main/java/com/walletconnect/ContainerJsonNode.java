package com.walletconnect;

/** Jackson's ContainerNode: an array or object node, made by its node factory. */
public abstract class ContainerJsonNode<T extends ContainerJsonNode<T>> extends JsonElementNode {
    public final JsonNodeCreator nodeFactory;

    protected ContainerJsonNode(JsonNodeCreator nodeFactory) {
        this.nodeFactory = nodeFactory;
    }

    /**
     * The token that opens this container.
     */
    public abstract JsonTokenType asToken();

    /** Jackson's JsonNodeType of the container: 1 for an array. */
    public abstract int nodeKind();
}
