/*
 * Marks a range of a byte array by offset and length, keeping the array reference without copying
 * or bounds checks.
 */
package com.walletconnect;

public final class ByteSlice {

    public final int length;
    public final byte[] data;
    public final int offset;

    public ByteSlice(byte[] b, int off, int len) {
        this.data = b;
        this.offset = off;
        this.length = len;
    }
}
