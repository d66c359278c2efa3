package com.walletconnect;

import com.ixmerex.data.local.SharedPrefs;

import java.util.HashMap;
import java.util.Locale;

/**
 * Currency codes of the exchange history rows: the code shown (and naming the icon) for an
 * exchange currency, rial "rls" being shown as toman "irt", and the display precision of a code.
 */
public final class CurrencyHelper {
    /** Codes already worked out, keyed by the exchange's currency code. */
    public static final HashMap<String, String> signs = new HashMap<>();

    private CurrencyHelper() {
    }

    public static String getSign(String currency, SharedPrefs prefs) {
        String sign = signs.get(currency);
        if (sign == null) {
            // For example, "RLS" becomes "irt" and "USDT" becomes "usdt". Keys keep their case, so
            // "rls" and "RLS" are cached as separate entries. A null currency throws
            // NullPointerException.
            sign = CurrencyUtils.normalizeSymbol(currency).toLowerCase(Locale.ROOT);
            signs.put(currency, sign);
        }
        return sign;
    }

    public static String getPrecision(String sign, SharedPrefs prefs) {
        return CoinPrecisions.getDisplayPrecision(sign, prefs);
    }
}
