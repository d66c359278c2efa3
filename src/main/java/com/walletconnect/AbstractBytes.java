package com.walletconnect;

import java.nio.ByteOrder;

/** tuweni's AbstractBytes (tuweni-bytes is not on the classpath): the members the byte-buffer view copy calls. */
public abstract class AbstractBytes {
    public abstract byte get(int index);

    public abstract int size();

    public abstract byte[] toArrayUnsafe();

    /**
     * BIG_ENDIAN keeps index order, and any other order reverses it: bytes 01 02 03 become 03 02
     * 01. A new array is returned on each call.
     */
    public byte[] toOrderedArray(ByteOrder order) {
        int size = size();
        byte[] array = new byte[size];
        for (int i = 0; i < size; i++) {
            array[order == ByteOrder.BIG_ENDIAN ? i : size - 1 - i] = get(i);
        }
        return array;
    }
}
