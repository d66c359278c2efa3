package com.walletconnect;

import java.io.Serializable;

import com.fasterxml.jackson.core.type.ResolvedType;

/** One resolved type parameter of Jackson's TypeBindings: its name and the type bound to it. */
public final class TypeBinding implements Serializable {
    public final String name;
    /**
     * transient, so the type is not serialized; after deserialization it is null and toString
     * prints "name=null".
     */
    public final transient ResolvedType type;

    public TypeBinding(String name, ResolvedType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return name + "=" + type;
    }
}
