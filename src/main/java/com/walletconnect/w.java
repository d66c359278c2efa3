package com.walletconnect;

import java.util.List;

/** The shrinker's outlined hashCode step for a List field: (result + value.hashCode()) * multiplier. */
public final class w {
    private w() {
    }

    public static int c(List<?> value, int result, int multiplier) {
        // Example: result 3, a hash of 10 and multiplier 31 give 403. Overflow wraps silently.
        return (result + value.hashCode()) * multiplier;
    }
}
