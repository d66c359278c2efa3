package com.walletconnect;

import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.internal.util.BackpressureHelper;

/** RxJava's BackpressureHelper under its shrunk name: {@code c} is add(requested, n), returning the old value. */
public final class a2 {
    private a2() {
    }

    public static long c(AtomicLong requested, long n) {
        // The sum stops at Long.MAX_VALUE instead of overflowing; MAX_VALUE means unbounded
        // demand.
        return BackpressureHelper.add(requested, n);
    }
}
