package com.walletconnect;

/** Jackson's StdSerializer: a serializer for values of one type. */
public abstract class BaseSerializer<T> {
    public final Class<T> handledType;

    public BaseSerializer(Class<T> handledType) {
        this.handledType = handledType;
    }

    public abstract void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext, T value);
}
