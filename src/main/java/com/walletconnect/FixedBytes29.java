/*
 * Byte value type declared with a fixed length of 29.
 */
package com.walletconnect;

public final class FixedBytes29 extends FixedBytesValue {

    static {
        new FixedBytes29(new byte[29]);
    }

    public FixedBytes29(byte[] value) {
        super(29, value);
    }
}
