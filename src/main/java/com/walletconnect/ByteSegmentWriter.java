/*
 * Wraps a byte array as a writable segment. A write lands at offset plus index.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

public class ByteSegmentWriter extends ByteSegment implements ByteWriter {
    public ByteSegmentWriter(byte[] bArr) {
        super(bArr, bArr.length);
    }

    public ByteSegmentWriter(byte[] bArr, int length) {
        super(bArr, 32);
    }

    /**
     * An index below 0, or not below length, throws IndexOutOfBoundsException from
     * checkElementIndex.
     */
    public final void setByteAt(int index, byte value) {
        Preconditions.checkElementIndex(index, length);
        bytes[offset + index] = value;
    }
}
