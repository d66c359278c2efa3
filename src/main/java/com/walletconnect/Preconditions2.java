package com.walletconnect;

import io.netty.util.internal.shaded.org.jctools.util.RangeUtil;

/** JCTools' RangeUtil argument checks (as shaded in Netty); hands on to them. */
public final class Preconditions2 {
    private Preconditions2() {
    }

    public static int checkGreaterThanOrEqual(int value, int min, String name) {
        return RangeUtil.checkGreaterThanOrEqual(value, min, name);
    }

    public static int checkLessThan(int value, int max) {
        // The error always names the argument "value", whatever the caller checked.
        return RangeUtil.checkLessThan(value, max, "value");
    }

    public static long checkPositive(long value, String name) {
        return RangeUtil.checkPositive(value, name);
    }

    /** Writes a map as a JSON object with Moshi's map adapter (the Metrix stamp copies call it). */
    public static void writeMap(com.squareup.moshi.Moshi moshi, com.squareup.moshi.JsonWriter writer, java.util.Map map) {
        try {
            // The adapter is looked up on each call; Moshi caches adapters, so repeated lookups
            // are cheap.
            moshi.adapter(java.util.Map.class).toJson(writer, map);
        } catch (java.io.IOException e) {
            // Rethrown unchecked so callers need no throws clause; the original IOException is
            // kept as the cause.
            throw new java.io.UncheckedIOException(e);
        }
    }
}
