package com.walletconnect;

/** The shrinker's outlined hashCode step for a String field: (result + value.hashCode()) * multiplier. */
public final class ce {
    private ce() {
    }

    public static int b(String value, int result, int multiplier) {
        // A null value throws NullPointerException and overflow wraps. Example: "a" (hash 97),
        // result 0 and multiplier 31 give 3007.
        return (result + value.hashCode()) * multiplier;
    }
}
