/*
 * Orders Declarations by the string form of their names; arguments of any other type throw
 * ClassCastException.
 */
package com.walletconnect;

import java.util.Comparator;

public final class ByValueComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return CompareUtil.compareValues(DescriptorNames.nameOf((Declaration) first).asString(), DescriptorNames.nameOf((Declaration) second).asString());
    }
}
