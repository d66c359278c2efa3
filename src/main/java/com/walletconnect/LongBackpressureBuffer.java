package com.walletconnect;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Queue base backed by an AtomicLong; offering elements is not supported.
 *
 * @param <T> Element type.
 */
public abstract class LongBackpressureBuffer<T> extends AtomicLong implements OfferQueue<T> {

    @Override
    public final boolean offer(T value) {
        // Every offer throws, so callers must never add elements through this method.
        throw new UnsupportedOperationException("Should not be called!");
    }

}
