package com.walletconnect;

/** tuweni's Bytes32.ZERO. */
public final class Bytes32Constants {
    /**
     * A new 32-byte array is all zeros by Java's default.
     */
    public static final FixedBytes32 ZERO = new FixedBytes32(new byte[32]);

    private Bytes32Constants() {
    }
}
