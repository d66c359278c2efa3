package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics under the name the copies use. */
public final class Checks {
    private Checks() {
    }

    /**
     * Null-aware: two nulls are equal, otherwise first.equals(second) decides.
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    /**
     * Throws the uninitialized-property exception naming propertyName; it never returns normally.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.stringPlus(prefix, value): the value comes first here. */
    public static String concat(Object value, String prefix) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
