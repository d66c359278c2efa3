/*
 * Wraps a byte array of exactly 32 bytes in FixedBytes32. The static block reads
 * Bytes32Constants.ZERO, which initializes that class first.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

public final class Bytes32Factory {
    public static final int ZERO;

    static {
        ZERO = 0;
        FixedBytes32 zero = Bytes32Constants.ZERO;
    }

    public static FixedBytes32 fromBytes(byte[] bArr) {
        Preconditions.checkNotNull(bArr);
        // A 31-byte array fails here with IllegalArgumentException and the message "Expected 32
        // bytes but got 31".
        Preconditions.checkArgument(bArr.length == 32, "Expected %s bytes but got %s", 32, bArr.length);
        Preconditions.checkNotNull(bArr);
        return new FixedBytes32(bArr);
    }
}
