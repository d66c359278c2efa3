package com.walletconnect;

/** tuweni's array-wrapping bytes (tuweni-bytes is not on the classpath): an array, an offset and a length. */
public class ByteSegment {
    protected final byte[] bytes;
    protected final int offset;
    protected final int length;

    public ByteSegment(byte[] bytes, int length) {
        this.bytes = bytes;
        // This constructor always starts at 0; length may cover less than the array.
        this.offset = 0;
        this.length = length;
    }
}
