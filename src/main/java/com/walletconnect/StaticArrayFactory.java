/*
 * Builds a fixed-size ABI array. It loads the generated StaticArrayN class that matches the
 * configured length and calls that class's List constructor through reflection.
 */
package com.walletconnect;

import java.util.List;
import java.util.function.BiFunction;

public final class StaticArrayFactory implements BiFunction<List, String, AbiType> {
    public final int length;

    public StaticArrayFactory(AbiTypeDecoder ignore, int length) {
        this.length = length;
    }

    @Override
    public AbiType apply(List pxFields, String typeName) {
        Class<?> knownArray;

        int length = this.length;
        // An empty element list is rejected before any reflection takes place.
        if (pxFields.isEmpty()) {
            throw new UnsupportedOperationException("Zero length fixed array is invalid type");
        }
        try {
            // For example, a length of 3 loads StaticArray3. If no class matches the length, the
            // reflective failure is rethrown as UnsupportedOperationException.
            knownArray = Class.forName("org.tron.trident.abi.datatypes.generated.StaticArray" + length);
            return (AbiType) knownArray.getConstructor(List.class).newInstance(pxFields);
        } catch (ReflectiveOperationException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
