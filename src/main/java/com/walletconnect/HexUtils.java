/*
 * Byte helpers. fromBytes wraps an array as FixedBytes32 when it holds exactly 32 bytes and as a
 * ByteSegment with its full length otherwise. appendHex writes each byte of a TuweniBytes value as
 * two digits taken from HexTable.HEX_DIGITS.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class HexUtils {
    public static final int ZERO;

    static {
        ZERO = 0;
        int marker = TuweniBytes.MARKER;
    }

    public static ByteSegment fromBytes(byte[] bArr) {
        // The length is read before checkNotNull, so a null array throws NullPointerException on
        // this line.
        int length = bArr.length;
        Preconditions.checkNotNull(bArr);
        if (length == 32) {
            return new FixedBytes32(bArr);
        }
        return new ByteSegment(bArr, length);
    }

    /** Appends each byte as two hex digits, high nibble first. */
    public static void appendHex(TuweniBytes duVar, StringBuilder sb) {
        try {
            int size = duVar.size();
            for (int i = 0; i < size; i++) {
                // Masking with 255 maps a signed byte to the range 0..255. For example, byte -1
                // becomes 255, and both of its digits then come from cArr[15].
                int i2 = duVar.get(i) & 255;
                char[] cArr = HexTable.HEX_DIGITS;
                ((Appendable) sb).append(cArr[i2 >> 4 & 15]);
                ((Appendable) sb).append(cArr[i2 & 15]);
            }
        } catch (IOException e) {
            // StringBuilder's append never throws IOException, so this catch only meets the
            // checked signature of Appendable.
            throw new UncheckedIOException(e);
        }
    }
}
