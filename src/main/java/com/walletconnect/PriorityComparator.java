/*
 * Orders PriorityItem objects by ascending priority, comparing the first item's priority minus the
 * second's. For example, 3 against 5 gives -2, so the item with priority 3 sorts first.
 */
package com.walletconnect;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {
    @Override
    public final int compare(Object p0, Object p1) {
        PriorityItem first = (PriorityItem) p0;
        return first.priority - ((PriorityItem) p1).priority;
    }
}
