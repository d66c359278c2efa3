package com.walletconnect;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/** JCTools' consumer-index field of an atomic array queue: {@code j}. */
public abstract class ConsumerIndexUpdater<E> extends ProducerLimitUpdater<E> {
    /**
     * Updates j atomically; j must stay a volatile long named "j", or newUpdater throws when the
     * class loads.
     */
    @SuppressWarnings("rawtypes")
    public static final AtomicLongFieldUpdater<ConsumerIndexUpdater> CONSUMER_INDEX =
            AtomicLongFieldUpdater.newUpdater(ConsumerIndexUpdater.class, "j");

    public volatile long j;

    protected ConsumerIndexUpdater(int capacity) {
        super(capacity);
    }
}
