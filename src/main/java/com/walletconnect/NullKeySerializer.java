/*
 * Serializer that rejects every value it is given by reporting a mapping problem with its fixed
 * message.
 */
package com.walletconnect;

public final class NullKeySerializer extends BaseSerializer<Object> {
    public final String message = "Null key for a Map not allowed in JSON (use a converting NullKeySerializer?)";

    public NullKeySerializer() {
        super(Object.class);
    }

    @Override
    public final void serialize(JsonGenerator jsonGenerator, SerializerContext serializerContext, Object obj) {
        Object[] objArr = new Object[0];
        serializerContext.reportMappingProblem(this.message, objArr);
        // Runs only if reportMappingProblem returns normally; throwing null then raises a
        // NullPointerException.
        throw null;
    }
}
