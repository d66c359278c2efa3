package com.walletconnect;

/** Queue that takes elements through offer (the offer side of JCTools'/RxJava's SimpleQueue). */
public interface OfferQueue<T> extends io.reactivex.internal.fuseable.QueueSubscription<T> {
    boolean offer(T value);

    /** RxJava's two-element offer; the queue subscriptions take no elements this way either. */
    @Override
    default boolean offer(T value1, T value2) {
        // Always throws UnsupportedOperationException, so callers must add one element at a time
        // through offer(T).
        throw new UnsupportedOperationException("Should not be called!");
    }
}
