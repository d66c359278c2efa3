package com.walletconnect;

import java.util.Comparator;

/**
 * compare always returns 0, so stable sorts keep the input order.
 */
public final class NoOpComparator<T> implements Comparator {
    // Every element maps to the same key, so all elements compare as equal.
    @Override
    public final int compare(Object first, Object second) {
        Integer key = 0;
        return ComparisonUtils.compareValues(key, key);
    }
}
