package com.walletconnect;

/**
 * kotlin.jvm.internal.Intrinsics under its shrunk member names (a areEqual, f checkNotNullParameter), for the copies
 * that call those names on an unqualified Intrinsics (ProposalDao). Copies importing kotlin.jvm.internal.Intrinsics
 * still get the real class.
 */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static boolean a(Object first, Object second) {
        // Null-safe equality: two nulls are equal, and one null against a value is not.
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void f(Object value, String paramName) {
        // Throws NullPointerException naming paramName when value is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
