package com.walletconnect;

/** Jackson's JsonSerializable.Base as the tree nodes are: a value that writes itself. */
public interface SerializedMessageBase {
    /**
     * serializerContext gives access to the active view and to mapping-problem reporting.
     */
    void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext);
}
