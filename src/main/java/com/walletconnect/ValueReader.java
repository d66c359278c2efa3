package com.walletconnect;

/** Jackson's JsonDeserializer: reads one value of its type from the token stream. */
public abstract class ValueReader<T> {
    public abstract T deserialize(JsonTokenParser parser, DeserializationContext context);

    /** Reads into an existing value; a reader that can't update one reads a new value. */
    public T deserialize(JsonTokenParser parser, DeserializationContext context, T intoValue) {
        return deserialize(parser, context);
    }

    public Object deserializeWithType(JsonTokenParser parser, DeserializationContext context, TypeReader typeReader) {
        // The whole value goes to the type reader, which handles the type id.
        return typeReader.deserializeTypedFromAny(parser, context);
    }

    /** The value a JSON null stands for. */
    public T getNullValue(DeserializationContext context) {
        // Null by default; a subclass can map JSON null to a value such as an empty list.
        return null;
    }
}
