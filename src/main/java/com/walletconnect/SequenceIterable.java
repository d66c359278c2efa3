/*
 * Makes an IterableSource usable as a Java Iterable, so it works in for-each loops; each
 * iterator() call is passed to the source.
 */
package com.walletconnect;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, ReadOnlyMarker {
    public final IterableSource sequence;

    public SequenceIterable(IterableSource sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
