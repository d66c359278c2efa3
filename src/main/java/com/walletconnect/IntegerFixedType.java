package com.walletconnect;

/** web3j's primitive Number base (its constructor is not open to other packages): the one member the copies call. */
public abstract class IntegerFixedType<T> {
    /**
     * Each subclass builds the ABI type for its own value.
     */
    public abstract AbiType<T> createType();
}
