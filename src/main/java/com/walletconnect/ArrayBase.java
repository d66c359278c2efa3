package com.walletconnect;

import java.util.List;
import org.web3j.abi.datatypes.DynamicArray;

/** web3j's ABI array (its own constructors are not open to other packages), with the members the copies call. */
public class ArrayBase<T extends AbiType> extends DynamicArray<T> implements AbiType<List<T>> {
    protected final Class<T> componentType;

    public ArrayBase(List<T> elements, Class<T> cls) {
        super(cls, elements);
        // cls also goes to DynamicArray as its element type.
        this.componentType = cls;
    }

    public int getSize() {
        // Reports web3j's bytes32PaddedLength, not how many elements the list holds.
        return super.bytes32PaddedLength();
    }

    public String getName() {
        return super.getTypeAsString();
    }
}
