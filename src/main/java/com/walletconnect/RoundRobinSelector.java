/*
 * Hands out the selectors in turn, using one atomic counter so concurrent callers each claim a
 * distinct count.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicLong;

public final class RoundRobinSelector implements LoadBalancer {

    public final AtomicLong counter = new AtomicLong(0);
    public final ThreadOwnership[] selectors;

    public RoundRobinSelector(ThreadOwnership[] selectors) {
        this.selectors = selectors;
    }

    @Override // com.walletconnect.LoadBalancer
    public final ThreadOwnership next() {
        // With three selectors, counts 0,1,2,3 pick slots 0,1,2,0; abs keeps the index
        // non-negative once the counter wraps negative, and an empty array divides by zero.
        return this.selectors[(int) Math.abs(this.counter.getAndIncrement() % ((long) this.selectors.length))];
    }
}
