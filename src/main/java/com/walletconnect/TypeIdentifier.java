package com.walletconnect;

import com.fasterxml.jackson.core.type.WritableTypeId;

/** Jackson's WritableTypeId with the value type it is written for ({@code forValueType}). */
public final class TypeIdentifier extends TypeIdInfo {
    public Class<?> valueType;

    public TypeIdentifier(WritableTypeId typeId) {
        super(typeId);
        // Read once here, so later changes to typeId.forValueType are not seen.
        this.valueType = typeId.forValueType;
    }
}
