package com.walletconnect;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the copies use. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** StringsKt.repeat(text, count). */
    public static String repeat(int count, CharSequence text) {
        // Count comes first here, text first in StringsKt.
        return StringsKt.repeat(text, count);
    }

    public static List<String> split(CharSequence text, String[] delimiters) {
        // Case-sensitive, no limit: ("a,b;c", [",", ";"]) gives [a, b, c].
        return StringsKt.split(text, delimiters, false, 0);
    }
}
