/*
 * Singleton empty queue subscription: poll always yields null, isEmpty is always true, and cancel
 * and clear do nothing.
 */
package com.walletconnect;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

public enum EmptySubscription implements QueueSubscription<Object> {
    INSTANCE;

    @Override
    public final int requestFusion(int mode) {
        // Grants only the async bit (2) of the requested fusion modes, so sync fusion is never
        // granted.
        return mode & 2;
    }

    @Override
    public final void cancel() {
    }

    @Override
    public final void request(long n) {
        // Only validates n, because nothing is ever emitted.
        SubscriptionHelper.validate(n);
    }

    @Override
    public final boolean offer(Object value) {
        // Offering is never allowed on this queue.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final String toString() {
        return "EmptySubscription";
    }
}
