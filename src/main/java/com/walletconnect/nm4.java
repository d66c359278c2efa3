package com.walletconnect;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/** RxJava's SubscriptionHelper under its shrunk name: {@code c} is validate(n), true for a positive request. */
public final class nm4 {
    private nm4() {
    }

    public static boolean c(long n) {
        // False for zero or a negative count; only a positive request passes.
        return SubscriptionHelper.validate(n);
    }
}
