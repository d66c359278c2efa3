package com.walletconnect;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt's removePrefix (prefix first) under the name the copies use. */
public final class StringPrefixes {
    private StringPrefixes() {
    }

    public static String withPrefix(String prefix, String text) {
        return StringsKt.removePrefix(text, prefix);
    }
}
