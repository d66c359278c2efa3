package com.walletconnect;

import com.fasterxml.jackson.core.type.WritableTypeId;

/** Jackson's WritableTypeId: the type id written around a value. */
public class TypeIdInfo {
    /**
     * The id Jackson returns from writeTypePrefix, which writeTypeSuffix must get back.
     */
    public final WritableTypeId typeId;

    public TypeIdInfo(WritableTypeId typeId) {
        this.typeId = typeId;
    }
}
