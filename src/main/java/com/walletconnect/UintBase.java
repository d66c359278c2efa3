package com.walletconnect;

import java.math.BigInteger;
import org.web3j.abi.datatypes.Uint;

/** web3j's Uint, built from (value, bit size) as the copies of its generated types call it. */
public class UintBase extends Uint {
    public UintBase(BigInteger value, int bitSize) {
        // web3j's constructor takes the bit size first, so the arguments swap here.
        super(bitSize, value);
    }
}
