/*
 * Walks a TransformingSequence as one flat run of elements. Each source element passes through the
 * owner's transformer and then its iterator factory, and the elements of each resulting inner
 * iterator are returned in order. Inner iterators that are empty are skipped. hasNext and next
 * share the same advance step, and remove is not supported.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FlatteningIterator implements Iterator, ReadOnlyMarker {
    /**
     * Either null or an inner iterator with at least one element left, after each advance.
     */
    public Iterator currentIterator;
    public final TransformingSequence owner;
    public final Iterator sourceIterator;

    public FlatteningIterator(TransformingSequence transformingSequence) {
        this.owner = transformingSequence;
        this.sourceIterator = transformingSequence.sequence.iterator();
    }

    // Moves to the next non-empty inner iterator; returns false once the source is exhausted
    public final boolean advance() {
        Iterator it = this.currentIterator;
        // An inner iterator that has run out is dropped, so the loop below fetches the next one.
        if (it != null && !it.hasNext()) {
            this.currentIterator = null;
        }
        while (this.currentIterator == null) {
            if (this.sourceIterator.hasNext()) {
                // Example: for source [a, b], where a maps to an empty iterator and b to [1, 2], a
                // is skipped and the calls yield 1 and then 2.
                Iterator next = (Iterator) this.owner.iteratorFactory.invoke(this.owner.transformer.invoke(this.sourceIterator.next()));
                if (next.hasNext()) {
                    this.currentIterator = next;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean hasNext() {
        // Calling this again is harmless: if the current inner iterator still has elements,
        // advance changes nothing.
        return advance();
    }

    @Override
    public Object next() {
        if (advance()) {
            Iterator it = this.currentIterator;
            NullChecks.checkNotNull(it);
            return it.next();
        }
        throw new NoSuchElementException();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
