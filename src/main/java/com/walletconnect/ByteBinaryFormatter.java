/*
 * Shared function object that formats one byte as an eight-character binary string, reading the
 * byte as unsigned.
 */
package com.walletconnect;

import java.util.Arrays;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ByteBinaryFormatter extends LambdaBase implements Function1 {
    public static final ByteBinaryFormatter INSTANCE = new ByteBinaryFormatter();

    public ByteBinaryFormatter() {
        super(1);
    }

    @Override
    public final Object invoke(Object value) {
        // Masking with 0xff keeps -1 at 11111111 instead of 32 ones. %8s left-pads with spaces, so
        // 1 becomes seven spaces and then 1, and replaceChar then swaps each space for '0'.
        String format = String.format("%8s", Arrays.copyOf(new Object[]{Integer.toBinaryString(((Number) value).byteValue() & 0xff)}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
        return StringSearch.replaceChar(format, ' ', '0');
    }
}
