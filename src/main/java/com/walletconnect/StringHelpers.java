package com.walletconnect;

import kotlin.text.StringsKt;

/** kotlin.text.StringsKt under the name the copies use. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static boolean startsWith(String text, String prefix) {
        // Case-sensitive: ("BTCUSDT", "btc") is false.
        return StringsKt.startsWith(text, prefix, false);
    }
}
