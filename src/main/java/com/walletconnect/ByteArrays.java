/*
 * Static byte-array helpers: one method checks that an offset and count fit inside a size and
 * throws if they don't, and the other compares two ranges of bytes.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static helpers for working with byte arrays.
 */
public final class ByteArrays {
    public static final uq.a DEFAULT_INSTANCE = new uq.a();
    public static final int MAGIC_HASH;

    static {
        MAGIC_HASH = -1234567890;
    }

    public static final void checkOffsetAndCount(final long size, final long offset, final long byteCount) {
        // The OR is non-negative only if both offset and byteCount are, since OR keeps any sign
        // bit; comparing size - offset avoids the overflow offset + byteCount could hit. Example:
        // size 10, offset 4, byteCount 6 passes; byteCount 7 throws.
        if ((offset | byteCount) >= 0L && offset <= size && size - offset >= byteCount) {
            return;
        }
        throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }

    /**
     * There is no bounds check here, so reading past either array throws
     * ArrayIndexOutOfBoundsException; a byteCount of 0 or less returns true.
     */
    public static final boolean rangeEquals(final byte[] a, int aOffset, int bOffset, final byte[] b, final int byteCount) {
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        for (int i = 0; i < byteCount; ++i) {
            if (a[aOffset + i] != b[bOffset + i]) {
                return false;
            }
        }
        return true;
    }
}
