/*
 * Exposes the distinct elements of a Guava SortedMultiset through its elementSet view, typed
 * either as a plain Set or as a SortedSet.
 */
package com.walletconnect;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public final class MultisetViews<E> {
    public static Set asSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }

    public static SortedSet asSortedSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }
}
