/*
 * Stateless one-argument predicate over flush tasks. It returns true only when a task's mode is
 * IMMEDIATE, so the single shared instance can be reused anywhere.
 */
package com.walletconnect;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ImmediateFilter extends LambdaBase implements Function1 {
    public static final ImmediateFilter instance = new ImmediateFilter();

    public ImmediateFilter() {
        super(1);
    }

    @Override // com.walletconnect.Function1
    public final Object invoke(Object obj) {
        FlushScheduler.Task it = (FlushScheduler.Task) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.mode == FlushMode.IMMEDIATE;
    }
}
