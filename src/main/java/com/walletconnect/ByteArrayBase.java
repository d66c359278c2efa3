package com.walletconnect;

import org.web3j.abi.datatypes.Bytes;

/** web3j's Bytes, under the name a copy of its generated types uses. */
public class ByteArrayBase extends Bytes {
    public ByteArrayBase(int byteSize, byte[] value) {
        // Arguments pass unchanged, in the same order as web3j's Bytes.
        super(byteSize, value);
    }
}
