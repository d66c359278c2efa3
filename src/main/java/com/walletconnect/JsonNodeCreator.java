package com.walletconnect;

/** Jackson's JsonNodeFactory: makes the nodes of a tree. */
public class JsonNodeCreator {
    /**
     * Always the shared NullJsonNode.instance, so null nodes can be compared by identity.
     */
    public JsonElementNode nullNode() {
        return NullJsonNode.instance;
    }
}
