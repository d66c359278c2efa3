package com.walletconnect;

/**
 * The shrinker's outlined data-class hash step for a String field that SocketEvent calls:
 * (hash + value's hash) * multiplier.
 */
public final class HashUtils {
    private HashUtils() {
    }

    public static int combine(String value, int hash, int multiplier) {
        // String hash depends only on content. A null value throws NullPointerException.
        return (hash + value.hashCode()) * multiplier;
    }
}
