package com.walletconnect;

import java.util.List;

public class ArrayType<T extends AbiType> extends ArrayBase<T> {

    public ArrayType(List<T> elements, Class<T> cls) {
        super(elements, cls);
    }

    /**
     * Adds a 32 byte offset to the size of the parent.
     */
    @Override
    public int getSize() {
        // The parent's size plus one 32-byte offset word.
        return super.getSize() + 32;
    }

    /**
     * Get array representation related to its component type
     */
    @Override
    public String getName() {
        // The component type's name followed by "[]".
        return AbiTypeNames.forClass(componentType) + "[]";
    }
}
