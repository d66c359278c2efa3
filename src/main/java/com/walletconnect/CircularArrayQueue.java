package com.walletconnect;

import java.util.Iterator;

/** JCTools' atomic array queue as the multi-producer queue extends it: size and emptiness from its indexes. */
public abstract class CircularArrayQueue<E> extends ConsumerIndexUpdater<E> {
    protected CircularArrayQueue(int capacity) {
        super(capacity);
    }

    @Override
    public int size() {
        // e minus the consumer index j, both read without a lock.
        long size = e - j;
        // Clamped to 0..Integer.MAX_VALUE, so a racing read never gives a negative size.
        return size > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) Math.max(size, 0L);
    }

    @Override
    public boolean isEmpty() {
        return e == j;
    }

    @Override
    public Iterator<E> iterator() {
        // Iteration is not supported; every call throws.
        throw new UnsupportedOperationException();
    }
}
