/*
 * Writes a Path as a JSON string holding its URI form. The Path can be written alone or wrapped in
 * type information from a type serializer.
 */
package com.walletconnect;

import java.nio.file.Path;

public final class PathSerializer extends AbstractStringValueSerializer {
    public PathSerializer() {
        super(Path.class);
    }

    @Override
    public final void serialize(JsonGenerator jsonGenerator, SerializerContext context, Object obj) {
        jsonGenerator.writeString(((Path) obj).toUri().toString());
    }

    @Override
    public final void serializeWithType(Object obj, JsonGenerator jsonGenerator, SerializerContext context, TypeSerializerContext typeSerializer) {
        Path path = (Path) obj;
        // valueType is set to Path.class before the prefix is written, so the type prefix is built
        // from Path itself.
        TypeIdentifier typeId = typeSerializer.typeId(JsonTokenType.VALUE_STRING, path);
        typeId.valueType = Path.class;
        TypeIdentifier writtenTypeId = typeSerializer.writeTypePrefix(jsonGenerator, typeId);
        jsonGenerator.writeString(path.toUri().toString());
        // The suffix is passed the id that writeTypePrefix returned, so it closes what the prefix
        // opened.
        typeSerializer.writeTypeSuffix(jsonGenerator, writtenTypeId);
    }
}
