package com.walletconnect;

import java.util.List;
import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under its shrunk name ql4. */
public final class ql4 {
    private ql4() {
    }

    public static CharSequence B0(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String l0(String prefix, String text) {
        // The prefix comes first here. The text is returned unchanged when it does not start with
        // that prefix.
        return StringsKt.removePrefix(text, prefix);
    }

    public static List<String> r0(CharSequence text, String[] delimiters) {
        // The split is case-sensitive and has no limit on the number of parts.
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static String v0(String text, String delimiter, String missing) {
        // Returns missing when the delimiter is not found.
        return StringsKt.substringAfter(text, delimiter, missing);
    }
}
