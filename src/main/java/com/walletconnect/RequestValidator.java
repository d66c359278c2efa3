package com.walletconnect;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/** RxJava's SubscriptionHelper request check. */
public final class RequestValidator {
    private RequestValidator() {
    }

    /**
     * True only for n above zero; otherwise RxJava reports an IllegalArgumentException to its
     * error handler and returns false.
     */
    public static boolean validate(long n) {
        return SubscriptionHelper.validate(n);
    }
}
