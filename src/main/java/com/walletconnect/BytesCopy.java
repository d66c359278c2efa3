package com.walletconnect;

/** Holds a copy of the first {@code length} bytes of the given array. */
public final class BytesCopy {

    public final byte[] data;

    public BytesCopy(byte[] inputData, int length) {
        // length must lie between zero and inputData.length, or the allocation or the copy throws.
        data = new byte[length];
        System.arraycopy(inputData, 0, data, 0, length);
    }
}
