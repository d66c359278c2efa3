package com.walletconnect;

/** RxJava's QueueSubscription: a subscription that can be polled as a fused queue. */
public interface QueueSubscription<T> extends OfferSink<T> {
}
