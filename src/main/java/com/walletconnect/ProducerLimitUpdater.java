package com.walletconnect;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

/** JCTools' producer-limit field of an atomic array queue: {@code g}, the index producers may reach. */
public abstract class ProducerLimitUpdater<E> extends FixedCapacityList<E> {
    @SuppressWarnings("rawtypes")
    public static final AtomicLongFieldUpdater<ProducerLimitUpdater> PRODUCER_LIMIT =
            AtomicLongFieldUpdater.newUpdater(ProducerLimitUpdater.class, "g");

    public volatile long g;

    protected ProducerLimitUpdater(int capacity) {
        super(capacity);
        // Starts one past mask. For example, mask 15 (16 slots) lets producers reach index 16
        // before they look again.
        this.g = mask + 1;
    }
}
