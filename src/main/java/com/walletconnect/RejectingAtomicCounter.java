/*
 * Base for OfferSink types that are also an AtomicInteger; offer is unsupported and always throws
 * UnsupportedOperationException.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RejectingAtomicCounter<T> extends AtomicInteger implements OfferSink<T> {

    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
