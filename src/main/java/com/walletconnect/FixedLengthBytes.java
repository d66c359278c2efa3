/*
 * Byte array value whose base class is always given a fixed length of 30.
 */
package com.walletconnect;

public final class FixedLengthBytes extends ByteArrayBase {
    static {
        new FixedLengthBytes(new byte[30]);
    }

    public FixedLengthBytes(final byte[] value) {
        super(30, value);
    }
}
