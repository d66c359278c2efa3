/*
 * Writes a Short value as a JSON number; INSTANCE is a shared, ready-made instance.
 */
package com.walletconnect;

@StandardImpl
public final class ShortSerializer extends ValueSerializer<Object> {
    public static final ShortSerializer INSTANCE = new ShortSerializer();

    public ShortSerializer() {
        super(Short.class);
    }

    @Override
    public final void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext, Object obj) {
        // The cast makes any value that is not a Short throw ClassCastException.
        jsonGenerator.writeNumber((Short) obj);
    }
}
