package com.walletconnect;

/** The shrinker's outlined "prefix + exception" string building. */
public final class StringBuilderHelper {
    private StringBuilderHelper() {
    }

    public static String appendException(Exception exc, StringBuilder sb) {
        // Adds exc's toString after what sb holds; sb keeps the whole result.
        sb.append(exc);
        return sb.toString();
    }
}
