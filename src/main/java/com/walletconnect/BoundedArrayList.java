package com.walletconnect;

import java.util.AbstractQueue;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Base of JCTools' atomic array queues as the copies name it: a ring of power-of-two size and the
 * producer index {@code e} with its updater.
 */
public abstract class BoundedArrayList<E> extends AbstractQueue<E> {
    @SuppressWarnings("rawtypes")
    public static final AtomicLongFieldUpdater<BoundedArrayList> PRODUCER_INDEX =
            AtomicLongFieldUpdater.newUpdater(BoundedArrayList.class, "e");

    public final AtomicReferenceArray<E> buffer;
    public final int mask;
    public volatile long e;

    protected BoundedArrayList(int capacity) {
        // Rounds up to a power of two, at least 2: 5 becomes 8, 8 stays 8, and 1 becomes 2.
        int actualCapacity = Integer.highestOneBit(Math.max(capacity, 2) - 1) << 1;
        // With a power-of-two size, index AND mask picks the slot without a modulo.
        this.mask = actualCapacity - 1;
        this.buffer = new AtomicReferenceArray<>(actualCapacity);
    }
}
