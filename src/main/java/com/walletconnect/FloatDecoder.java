package com.walletconnect;

import com.fasterxml.jackson.core.io.doubleparser.JavaFloatParser;

/** FastDoubleParser's float decoder (as shaded in jackson-core); hands on to JavaFloatParser. */
public final class FloatDecoder {
    /** The bits of the float the first len chars spell (in the low 32 bits), or -1 when they are not a number. */
    public long decodeBits(int len, CharSequence text) {
        try {
            // The mask keeps a negative float's bits positive, so -1 can only mean failure. For
            // example, -1.0f is bits 0xBF800000, returned as 3212836864.
            return Float.floatToRawIntBits(JavaFloatParser.parseFloat(text, 0, len)) & 0xFFFFFFFFL;
        } catch (NumberFormatException e) {
            return -1L;
        }
    }
}
