package com.walletconnect;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the copies use. */
public final class StringSearch {
    private StringSearch() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean contains(CharSequence text, CharSequence other) {
        // Case-sensitive, unlike the ignoreCase forms beside it.
        return StringsKt.contains(text, other, false);
    }

    /**
     * Case is ignored only when ignoreCase is true; false compares exactly.
     */
    public static boolean equalsIgnoreCase(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /**
     * Replaces every occurrence, case-sensitively.
     */
    public static String replaceChar(String text, char oldChar, char newChar) {
        return StringsKt.replace(text, oldChar, newChar, false);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }

    /** StringsKt.repeat(text, count). */
    public static String repeat(int count, CharSequence text) {
        return StringsKt.repeat(text, count);
    }
}
