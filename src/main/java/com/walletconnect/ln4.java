package com.walletconnect;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** kotlin.coroutines.jvm.internal.SuspendLambda under its shrunk name ln4. */
public abstract class ln4 extends SuspendLambda {
    /**
     * Arity is the lambda's parameter count; completion is resumed when the lambda finishes.
     */
    public ln4(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
