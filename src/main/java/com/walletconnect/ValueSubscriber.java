package com.walletconnect;

import org.reactivestreams.Subscriber;

/** Reactive Streams' Subscriber. */
public interface ValueSubscriber<T> extends Subscriber<T> {
}
