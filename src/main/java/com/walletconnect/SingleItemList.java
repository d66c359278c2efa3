/*
 * Read-only list view of one item tied to a stored index. size is always 1, get returns the item
 * only at that index and null everywhere else, and the iterator yields the item exactly once.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SingleItemList<T> extends AbstractReadOnlyList<T> {
    public final int index;
    public final T item;

    public SingleItemList(zx4 item, int index) {
        // The item arrives as zx4 and is cast unchecked to T.
        this.item = (T) item;
        this.index = index;
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final void set(int i, T t) {
        // Always throws, so the list cannot be changed through set.
        throw new IllegalStateException();
    }

    @Override
    public final T get(int i) {
        if (i == this.index) {
            return this.item;
        }
        // Any other index gives null instead of throwing. For example, with index 5, get(0)
        // returns null even though size is 1.
        return null;
    }

    @Override
    public final Iterator<T> iterator() {
        final class SingleItemIterator implements Iterator<T>, w82 {
            /**
             * Cleared by the first next call, after which hasNext is false and next throws
             * NoSuchElementException.
             */
            public boolean pending = true;

            @Override
            public final boolean hasNext() {
                return this.pending;
            }

            @Override
            public final T next() {
                if (!this.pending) {
                    throw new NoSuchElementException();
                }
                this.pending = false;
                return SingleItemList.this.item;
            }

            @Override
            public final void remove() {
                // Removal is refused in every state, so the single item cannot be dropped through
                // the iterator.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new SingleItemIterator();
    }
}
