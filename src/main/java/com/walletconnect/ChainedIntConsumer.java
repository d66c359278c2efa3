package com.walletconnect;

import org.apache.commons.lang3.function.FailableIntConsumer;

/** commons-lang3's FailableIntConsumer.andThen: runs the first consumer, then the second. */
public final class ChainedIntConsumer<E extends Throwable> implements FailableIntConsumer<E> {
    public final FailableIntConsumer first;
    public final FailableIntConsumer second;

    public ChainedIntConsumer(FailableIntConsumer first, FailableIntConsumer second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(int value) throws E {
        try {
            // first runs before second; the int reaches both.
            FailableIntConsumers.acceptBoth(first, second, value);
        } catch (Throwable t) {
            // Rethrown as E unchecked; erasure means a throwable that is not an E also passes
            // through unwrapped.
            throw (E) t;
        }
    }
}
