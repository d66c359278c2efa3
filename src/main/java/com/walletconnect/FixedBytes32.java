package com.walletconnect;

/** tuweni's 32-byte array-wrapping value (tuweni-bytes is not on the classpath). */
public class FixedBytes32 extends ByteSegment {
    /**
     * Hands the array to ByteSegment with the length fixed at 32.
     */
    public FixedBytes32(byte[] bytes) {
        super(bytes, 32);
    }
}
