package com.walletconnect;

/** String concatenation helper (Kotlin's compiled string template). */
public final class ConcatUtil {
    private ConcatUtil() {
    }

    /**
     * No separator is added: ("id", 5) gives "id5".
     */
    public static String concat(String prefix, int value) {
        return prefix + value;
    }
}
