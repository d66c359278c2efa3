package com.walletconnect;

/** kotlin.jvm.internal.Intrinsics's checkNotNullParameter under the shrunk name f, for the copies that call it on Intrinsics. */
public final class Intrinsics {
    private Intrinsics() {
    }

    public static void f(Object value, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName);
    }
}
