package com.walletconnect;

import java.io.IOException;
import java.io.UncheckedIOException;

import com.fasterxml.jackson.core.type.WritableTypeId;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

/** Jackson's TypeSerializer: writes the type id around polymorphic values. Hands on to the real one. */
public final class TypeSerializerContext {
    public final TypeSerializer serializer;

    public TypeSerializerContext(TypeSerializer serializer) {
        this.serializer = serializer;
    }

    public TypeIdInfo createTypeId(JsonTokenType valueShape, Object value) {
        // The shape goes over as Jackson's JsonToken, and the id returned here is what
        // writeTypePrefix takes.
        return new TypeIdInfo(serializer.typeId(value, valueShape.toJsonToken()));
    }

    public TypeIdentifier typeId(JsonTokenType valueShape, Object value) {
        return new TypeIdentifier(serializer.typeId(value, valueShape.toJsonToken()));
    }

    public TypeIdentifier typeIdFor(JsonTokenType valueShape, Object value) {
        return typeId(valueShape, value);
    }

    public TypeIdInfo writeTypePrefix(JsonGenerator generator, TypeIdInfo typeId) {
        return new TypeIdInfo(prefix(generator, typeId.typeId));
    }

    public TypeIdentifier writeTypePrefix(JsonGenerator generator, TypeIdentifier typeId) {
        // A valueType set on this wrapper overrides forValueType on the shared WritableTypeId;
        // null keeps the one Jackson set.
        if (typeId.valueType != null) {
            typeId.typeId.forValueType = typeId.valueType;
        }
        // writeTypeSuffix needs the id returned here, not the one passed in.
        return new TypeIdentifier(prefix(generator, typeId.typeId));
    }

    public void writeTypeSuffix(JsonGenerator generator, TypeIdInfo typeId) {
        try {
            serializer.writeTypeSuffix(generator.generator, typeId.typeId);
        } catch (IOException e) {
            // Wrapped unchecked so callers need no throws clause; the cause is the original
            // IOException.
            throw new UncheckedIOException(e);
        }
    }

    private WritableTypeId prefix(JsonGenerator generator, WritableTypeId typeId) {
        try {
            return serializer.writeTypePrefix(generator.generator, typeId);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
