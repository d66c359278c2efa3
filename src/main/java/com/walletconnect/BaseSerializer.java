package com.walletconnect;

/** Jackson's StdSerializer: a serializer for values of one type. */
public abstract class BaseSerializer<T> {
    public final Class<T> handledType;

    public BaseSerializer(Class<T> handledType) {
        this.handledType = handledType;
    }

    public abstract void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext, T value);

    /** Writes the value with its type id around it; this default writes it as it is. */
    public void serialize(T value, JsonGenerator jsonGenerator, SerializerContext serializerContext, TypeSerializerContext typeSerializer) {
        // typeSerializer is ignored, so no type id is written unless a subclass overrides this.
        serialize(jsonGenerator, serializerContext, value);
    }

    public void serializeWithType(T value, JsonGenerator jsonGenerator, SerializerContext serializerContext, TypeSerializerContext typeSerializer) {
        // Hands on to the four-argument serialize, so overriding that one changes both.
        serialize(value, jsonGenerator, serializerContext, typeSerializer);
    }

    /**
     * Same as serialize with the value last; no null handling is added.
     */
    public void writeValue(JsonGenerator jsonGenerator, SerializerContext serializerContext, T value) {
        serialize(jsonGenerator, serializerContext, value);
    }
}
