/*
 * Adapts an Iterator into a backpressure source. Downstream can drain it directly through poll,
 * isEmpty and clear, or it can request counts, which subclasses serve in requestAll or requestN.
 * cancel only raises a flag, and the subclass emission loops are left to check it.
 */
package com.walletconnect;

import java.util.Iterator;

public abstract class IteratorSubscription<T> extends LongBackpressureBuffer<T> {
    public volatile boolean cancelled;
    public Iterator<? extends T> iterator;
    public boolean started;

    public IteratorSubscription(Iterator<? extends T> iterator) {
        this.iterator = iterator;
    }

    @Override
    public final int requestFusion(int mode) {
        // Keeps only bit 1 of the requested mode, so every other fusion bit is refused.
        return mode & 1;
    }

    public abstract void requestAll();

    public abstract void requestN(long count);

    @Override
    public final void cancel() {
        this.cancelled = true;
    }

    @Override
    public final void clear() {
        this.iterator = null;
    }

    @Override
    public final boolean isEmpty() {
        Iterator<? extends T> it = this.iterator;
        return it == null || !it.hasNext();
    }

    @Override
    public final T poll() {
        Iterator<? extends T> it = this.iterator;
        // A cleared iterator makes poll report no item from then on.
        if (it == null) {
            return null;
        }
        if (!this.started) {
            this.started = true;
        } else if (!it.hasNext()) {
            return null;
        }
        T next = this.iterator.next();
        // Null cannot be passed on as an item, because a null from poll means nothing is
        // available.
        CurrencyUtils.requireNonNull(next, "Iterator.next() returned a null value");
        return next;
    }

    @Override
    public final void request(long count) {
        // The subclass handlers run only when both calls on count allow it and a2.c returns zero.
        if (nm4.c(count) && a2.c(this, count) == 0L) {
            // Long.MAX_VALUE selects the unbounded path. Every other count goes to requestN.
            if (count == Long.MAX_VALUE) {
                requestAll();
            } else {
                requestN(count);
            }
        }
    }
}
