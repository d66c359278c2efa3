/*
 * A LoadBalancer that hands out backends in rotation, taking the next index from a shared atomic
 * counter.
 */
package com.walletconnect;

import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinSelector2 implements LoadBalancer {
    public final ThreadOwnership[] backends;
    public final AtomicInteger counter = new AtomicInteger();

    public RoundRobinSelector2(ThreadOwnership[] backends) {
        this.backends = backends;
    }

    @Override
    public final ThreadOwnership next() {
        // Masking with length - 1 cycles through every slot only when the length is a power of
        // two; for example, 4 gives 0, 1, 2, 3, 0.
        return this.backends[this.counter.getAndIncrement() & (this.backends.length - 1)];
    }
}
