package com.walletconnect;

import kotlin.Lazy;

/** Reads a lazily computed property (kotlin-reflect's StorageKt.getValue); property names it. */
public final class BundleUtil {
    private BundleUtil() {
    }

    public static <T> T readValue(Lazy<T> lazy, Object property) {
        // property is not read; the Lazy computes its value on first access.
        return lazy.getValue();
    }
}
