package com.walletconnect;

import java.util.List;
import org.web3j.abi.datatypes.StaticArray;

/** web3j's static ABI array, with the members the copies call. */
public abstract class AbiArray<T extends AbiType> extends StaticArray<T> implements AbiType<List<T>> {
    protected final Class<T> type;

    protected AbiArray(Class<T> type, List<T> value) {
        super(type, value);
        this.type = type;
    }

    /**
     * The ABI type string of the array, for example "uint256[3]" for three uint256 values.
     */
    public String describe() {
        return super.getTypeAsString();
    }
}
