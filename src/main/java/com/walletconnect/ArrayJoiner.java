package com.walletconnect;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/** kotlin.collections.ArraysKt's joinTo under the name the copies use. */
public final class ArrayJoiner {
    private ArrayJoiner() {
    }

    public static <T, A extends Appendable> A joinTo(T[] array, A buffer, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int limit, CharSequence truncated, Function1<? super T, ? extends CharSequence> transform) {
        // Arguments pass through unchanged; a limit of -1 joins every element, and a null
        // transform falls back to each element's text.
        return ArraysKt.joinTo(array, buffer, separator, prefix, postfix, limit, truncated, transform);
    }
}
