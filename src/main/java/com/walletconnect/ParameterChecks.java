package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

/** kotlin.jvm.internal.Intrinsics' parameter check under the name the copies use. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNull(Object value, String paramName) {
        // Throws when value is null and names paramName in the message.
        Intrinsics.checkNotNullParameter(value, paramName);
    }
}
