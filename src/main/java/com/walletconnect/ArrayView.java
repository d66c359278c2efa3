package com.walletconnect;

import java.util.AbstractList;
import java.util.RandomAccess;

/** A read-only list over an array, with no copy made. */
public final class ArrayView<T> extends AbstractList<T> implements RandomAccess {
    public final T[] items;

    public ArrayView(T[] items) {
        this.items = items;
    }

    @Override
    public T get(int index) {
        // An out-of-range index throws ArrayIndexOutOfBoundsException. Writes to items show
        // through, but set and add are unsupported.
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
