/*
 * One-argument Kotlin function that returns its argument unchanged, null included; INSTANCE is a
 * shared, ready-made instance.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction extends LambdaBase<Object> implements Function1<Object, Object> {
    public static final IdentityFunction INSTANCE = new IdentityFunction();

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }

    public IdentityFunction() {
        super(1);
    }
}
