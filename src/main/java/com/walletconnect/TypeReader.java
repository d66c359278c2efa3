package com.walletconnect;

/** Jackson's TypeDeserializer: reads a polymorphic value with its type id. */
public abstract class TypeReader {
    /**
     * The concrete type is taken from the type id in the stream.
     */
    public abstract Object deserializeTypedFromAny(JsonTokenParser parser, DeserializationContext context);
}
