package com.walletconnect;

import org.reactivestreams.Subscription;

/** RxJava's QueueSubscription: a Subscription that can also be polled as a fused queue. */
public interface OfferSink<T> extends Subscription {
    /**
     * Returns the fusion mode actually granted, which can differ from the mode asked for.
     */
    int requestFusion(int mode);

    boolean offer(T value);

    T poll();

    boolean isEmpty();

    void clear();
}
