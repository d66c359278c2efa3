package com.walletconnect;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.ArraysKt's joinToString (defaults as given by the mask) under the name the copies use. */
public final class ArraysExt {
    private ArraysExt() {
    }

    /** Separator ", " when none is given; prefix, postfix, limit and truncation keep their defaults. */
    public static String joinToString(byte[] array, CharSequence separator, Function1<? super Byte, ? extends CharSequence> transform, int defaults) {
        // defaults is ignored, so only a null separator falls back. Limit -1 means no limit, so
        // "..." is never shown.
        return ArraysKt.joinToString(array, separator == null ? ", " : separator, "", "", -1, "...", transform);
    }
}
