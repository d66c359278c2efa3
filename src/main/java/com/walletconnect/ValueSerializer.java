package com.walletconnect;

/** Jackson's StdSerializer: a serializer for values of one type. */
public abstract class ValueSerializer<T> {
    /**
     * Fixed at construction.
     */
    public final Class<?> handledType;

    public ValueSerializer(Class<?> handledType) {
        this.handledType = handledType;
    }

    public abstract void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext, T value);
}
