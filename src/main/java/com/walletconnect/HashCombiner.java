package com.walletconnect;

/**
 * The shrinker's outlined data-class hash step that SessionNamespaces calls: (hash + value's hash) * multiplier.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combineObject(Object value, int hash, int multiplier) {
        // value must be non-null. A product past the int range wraps around.
        return (hash + value.hashCode()) * multiplier;
    }
}
