/*
 * Iterable range of longs from first to last inclusive, stepping by 1. Iteration is delegated to
 * Kotlin's LongProgressionIterator, which yields nothing when first is greater than last.
 */
package com.walletconnect;

import java.util.Iterator;
import kotlin.ranges.LongProgressionIterator;

public class LongProgression implements Iterable<Long>, Iterator2 {
    public final long first;
    public final long last;
    public final long step;

    public LongProgression(long first, long last) {
        this.first = first;
        // Align the last element so that it is reachable from the first with the step of 1
        if (first < last) {
            // Every remainder modulo 1 is 0, so the difference is always 0 and last stays
            // unchanged. For example, first 2 and last 5 iterate 2, 3, 4, 5.
            long lastRemainder = last % 1L;
            long lastMod = lastRemainder < 0L ? lastRemainder + 1L : lastRemainder;
            long firstRemainder = first % 1L;
            long difference = (lastMod - (firstRemainder < 0L ? firstRemainder + 1L : firstRemainder)) % 1L;
            last -= difference < 0L ? difference + 1L : difference;
        }
        this.last = last;
        this.step = 1L;
    }

    @Override
    public final Iterator iterator() {
        return new LongProgressionIterator(this.first, this.last, this.step);
    }
}
