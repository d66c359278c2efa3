/*
 * Adapts a ChangeHandler to a one-argument Kotlin function: invoke casts its argument to
 * ChangeEvent, fails with Kotlin's null-check exception if it is null, and returns whatever
 * handleChange gives back.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ChangeResultForwarder extends LambdaBase implements Function1 {
    public final ChangeHandler handler;

    @Override
    public final Object invoke(Object value) {
        ChangeEvent event = (ChangeEvent) value;
        Intrinsics.checkNotNullExpressionValue(event, "it");
        return handler.handleChange(event);
    }

    public ChangeResultForwarder(ChangeHandler handler) {
        super(1);
        this.handler = handler;
    }
}
