package com.walletconnect;

/** An item ordered by PriorityComparator, smaller priority first. */
public class PriorityItem {
    /**
     * Mutable. Changing it while the item is in an ordered collection breaks that order.
     */
    public int priority;
}
