package com.walletconnect;

import com.fasterxml.jackson.core.io.doubleparser.JavaDoubleParser;

/** FastDoubleParser's double decoder (as shaded in jackson-core); hands on to JavaDoubleParser. */
public final class DoubleDecoder {
    /** The bits of the double the first len chars spell, or -1 when they are not a number. */
    public long decodeBits(int len, CharSequence text) {
        try {
            // Only chars 0 to len-1 are read. -1 is a NaN bit pattern, so it is never the bits of
            // a finite double.
            return Double.doubleToRawLongBits(JavaDoubleParser.parseDouble(text, 0, len));
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
