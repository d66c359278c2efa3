/*
 * Sorted view over another iterable source. Each iterator() call copies the source into a fresh
 * list, sorts that copy with the comparator, and iterates it, so the source is never reordered and
 * later changes to it appear on the next call.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

public final class SortedIterable implements IterableSource<Object> {
    public final Comparator<Object> comparator;
    public final IterableSource<Object> source;

    public SortedIterable(IterableSource<Object> source, Comparator<Object> comparator) {
        this.source = source;
        this.comparator = comparator;
    }

    @Override
    public final Iterator<Object> iterator() {
        // Copying and sorting happen on every iterator() call, not once at construction.
        ArrayList list = IterableSources.toMutableList(this.source);
        CollectionUtils.sortWith(list, this.comparator);
        return list.iterator();
    }
}
