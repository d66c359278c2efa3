package com.walletconnect;

/** One step of a data class's hashCode, as R8 shares it: (hash + value.hashCode()) * multiplier. */
public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        // Example: hash 7, value hash 3, multiplier 31 gives 310. Overflow wraps.
        return (hash + value.hashCode()) * multiplier;
    }
}
