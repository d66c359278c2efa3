/*
 * Shared Kotlin one-argument function that maps a non-null ChangeEvent to its toString(). A null
 * argument throws NullPointerException and an argument of another type throws ClassCastException.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ToStringFunction extends Lambda implements Function1 {
    public static final ToStringFunction INSTANCE = new ToStringFunction();

    public ToStringFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ChangeEvent entry = (ChangeEvent) obj;
        Intrinsics.checkNotNullParameter(entry, "it");
        return entry.toString();
    }
}
