/*
 * Walks an array from first to last element, one per next call. Because iterator returns this same
 * object, a for-each loop over it advances the shared index, and a second loop over the same
 * instance sees no elements. remove always throws.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, Iterable<T> {
    public final T[] array;
    public int index;

    public ArrayIterator(T[] array) {
        this.array = array;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public final Iterator<T> iterator() {
        return this;
    }

    @Override
    public final T next() {
        int i = this.index;
        T[] items = this.array;
        if (i < items.length) {
            this.index = i + 1;
            return items[i];
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
