package com.walletconnect;

import org.web3j.abi.datatypes.Type;

/** web3j's ABI Type, under the name the copies of web3j's abi classes use. */
public interface AbiType<T> extends Type<T> {
}
