package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics' stringPlus under the name the copies use. */
public final class LogFormat {
    private LogFormat() {
    }

    public static String concat(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }

    public static String describe(String prefix, Object value) {
        return Intrinsics.stringPlus(prefix, value);
    }
}
