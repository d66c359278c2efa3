package com.walletconnect;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's String.format(format, *args) as the shrinker outlines it: the first count args, the result checked under msg. */
public final class StringFormats {
    private StringFormats() {
    }

    public static String format(Object[] args, int count, String format, String msg) {
        // Only the first count args reach the format; a count beyond args.length pads with nulls.
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, msg);
        return result;
    }
}
