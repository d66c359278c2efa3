package com.walletconnect;

import kotlin.text.StringsKt;

/** String edits of the market rows: a quote-currency suffix cut from a pair symbol. */
public final class StringEdits {
    private StringEdits() {
    }

    /** Every occurrence of text removed from value: ("USDT", "BTCUSDT") gives "BTC". */
    public static String removeText(String text, String value) {
        // Case-sensitive: ("usdt", "BTCUSDT") leaves "BTCUSDT" unchanged.
        return StringsKt.replace(value, text, "", false);
    }
}
