package com.walletconnect;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt's trimMargin (also under its shrunk name K) under the name the copies use. */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String trimMargin(String text) {
        // Each line loses its blanks through the first |; blank first and last lines are dropped.
        return StringsKt.trimMargin(text, "|");
    }

    /**
     * Same as trimMargin.
     */
    public static String K(String text) {
        return StringsKt.trimMargin(text, "|");
    }
}
