package com.walletconnect;

import java.util.Collections;
import java.util.Iterator;

/** Jackson's JsonNode (as its BaseJsonNode): a node of a JSON tree that can write itself. */
public abstract class JsonElementNode {
    public abstract void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext);

    public abstract void serializeWithType(JsonGenerator jsonGenerator, SerializerContext serializerContext, TypeSerializerContext typeSerializerContext);

    /** Whether a container node has no children; a value node is never empty. */
    public boolean isEmpty() {
        return size() == 0;
    }

    /**
     * Default for nodes without children: an empty iterator, in step with size() of 0.
     */
    public Iterator<JsonElementNode> elements() {
        return Collections.emptyIterator();
    }

    /**
     * Zero unless a subclass reports children, so isEmpty() is true by default.
     */
    public int size() {
        return 0;
    }

    @Override
    public abstract boolean equals(Object obj);

    @Override
    public abstract int hashCode();
}
