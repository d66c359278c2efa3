/*
 * A 32-byte TuweniBytes32 segment over a byte array, which must hold at least 32 bytes before the
 * superclass is given it with the length 32.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

public final class ByteSegment32 extends ByteSegment implements TuweniBytes32 {
    public ByteSegment32(byte[] input) {
        super(checkLength(input), 32);
    }

    // Runs before the superclass constructor sees the input.
    private static byte[] checkLength(byte[] input) {
        int length = input.length;
        int offset = 0;
        // Offset is fixed at 0, so a 31-byte array fails here with IllegalArgumentException.
        Preconditions.checkArgument(length - offset >= 32, "Expected at least %s bytes from offset %s but got only %s", 32, offset, (length - offset));
        return input;
    }
}
