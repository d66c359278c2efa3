/*
 * Base for serializers that write a value as one JSON string wrapped in type-id information:
 * serialize opens a type prefix declared as a string token, lets writeValue emit the text, then
 * closes with writeTypeSuffix using the same TypeIdInfo, so those three calls must stay in that
 * order.
 */
package com.walletconnect;

public abstract class AbstractStringValueSerializer<T> extends BaseSerializer<T> {
    public AbstractStringValueSerializer(Class<T> cls) {
        super(cls);
    }

    public AbstractStringValueSerializer(Class cls, int flags) {
        super(cls);
    }

    @Override
    public void serialize(T value, JsonGenerator jsonGenerator, SerializerContext context, TypeSerializerContext typeSerializer) {
        // the value is written as a plain string, wrapped in its type id
        TypeIdInfo typeId = typeSerializer.writeTypePrefix(jsonGenerator, typeSerializer.createTypeId(JsonTokenType.VALUE_STRING, value));
        writeValue(jsonGenerator, context, value);
        typeSerializer.writeTypeSuffix(jsonGenerator, typeId);
    }
}
