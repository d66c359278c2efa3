package com.walletconnect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function that cancels the {@code call} when invoked with a throwable.
 */
public final class CancelOnThrowable extends Lambda implements Function1 {
    public final ApiCall call;

    public CancelOnThrowable(ApiCall call) {
        super(1);
        this.call = call;
    }

    /**
     * The throwable argument is ignored. Any invocation, even with null, cancels the call.
     */
    @Override
    public final Object invoke(Object throwable) {
        call.cancel();
        return Unit.INSTANCE;
    }
}
