package com.walletconnect;

import java.math.BigInteger;
import org.web3j.abi.datatypes.Int;

/** web3j's Int, built from (value, bit size) as the copies of its generated types call it. */
public class IntValue extends Int {
    public IntValue(BigInteger value, int bitSize) {
        // The arguments are swapped to fit Int's (bitSize, value) constructor.
        super(bitSize, value);
    }
}
