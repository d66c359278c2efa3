/*
 * A two-argument Kotlin function that rejects null arguments, passes both to the wrapped delegate
 * and returns Unit.
 */
package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingTransitionListener extends LambdaBase implements Function2 {
    public final Function2 delegate;

    public DelegatingTransitionListener(Function2 delegate) {
        super(2);
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object state, Object cause) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(cause, "cause");
        // The delegate's return value is dropped, so each call that doesn't throw returns
        // Unit.INSTANCE.
        this.delegate.invoke(state, cause);
        return Unit.INSTANCE;
    }
}
