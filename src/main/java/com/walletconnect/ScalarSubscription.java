/*
 * Delivers a single value to one subscriber. Its AtomicInteger state is 0 before the value leaves,
 * 1 once it is emitted, taken or cleared, and 2 after cancel. request emits the value on the first
 * valid request, while a fused consumer can take it once through poll instead.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicInteger;

public final class ScalarSubscription<T> extends AtomicInteger implements OfferSink<T> {

    public final T value;
    public final ValueSubscriber<? super T> subscriber;

    public ScalarSubscription(T value, ValueSubscriber<? super T> subscriber) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public final void request(long n) {
        if (!RequestValidator.validate(n)) {
            return;
        }
        // compareAndSet(0, 1) lets only one request emit, even when several run concurrently.
        // After poll, clear or cancel it fails, and nothing is sent.
        if (compareAndSet(0, 1)) {
            T v = value;
            ValueSubscriber<? super T> s = subscriber;
            s.onNext(v);
            // A cancel during onNext sets state 2, which suppresses onComplete.
            if (get() != 2) {
                s.onComplete();
            }
        }
    }

    @Override
    public final void cancel() {
        lazySet(2);
    }

    @Override
    public final int requestFusion(int mode) {
        // Keeps only bit 1 of the requested mode; for example, mode 3 yields 1 and mode 2 yields
        // 0.
        return mode & 1;
    }

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final T poll() {
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public final boolean isEmpty() {
        // True in every state except 0.
        return get() != 0;
    }

    @Override
    public final void clear() {
        lazySet(1);
    }
}
