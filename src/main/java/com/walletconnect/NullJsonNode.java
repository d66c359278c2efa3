package com.walletconnect;

/** Jackson's NullNode: the JSON null. */
public final class NullJsonNode extends JsonElementNode implements SerializedMessageBase {
    /**
     * The only instance the private constructor allows.
     */
    public static final NullJsonNode instance = new NullJsonNode();

    private NullJsonNode() {
    }

    @Override
    public void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext) {
        jsonGenerator.writeNull();
    }

    @Override
    public void serializeWithType(JsonGenerator jsonGenerator, SerializerContext serializerContext, TypeSerializerContext typeSerializerContext) {
        jsonGenerator.writeNull();
    }

    @Override
    public boolean equals(Object obj) {
        // Identity is enough here because instance is the only object of this class.
        return obj == this;
    }

    @Override
    public int hashCode() {
        // A constant hash, consistent with identity equality.
        return 0;
    }
}
