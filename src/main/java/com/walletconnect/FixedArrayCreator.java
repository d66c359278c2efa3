/*
 * BiFunction that turns a list of ABI values into a fixed-size array of the stored element type
 * through a web3j helper, ignoring its second argument.
 */
package com.walletconnect;

import java.util.List;
import java.util.function.BiFunction;

import org.web3j.abi.TypeReference;

public final class FixedArrayCreator implements BiFunction {
    public final TypeReference elementType;

    public FixedArrayCreator(TypeReference typeReference) {
        this.elementType = typeReference;
    }

    @Override
    public final Object apply(Object elements, Object typeName) {
        List list = (List) elements;
        // An empty list is rejected, since a fixed array needs at least one element.
        if (list.isEmpty()) {
            throw new UnsupportedOperationException("Zero length fixed array is invalid type");
        }
        return org.web3j.abi.b.k(this.elementType, list);
    }
}
