/*
 * Static helpers that combine or stand in for FailableIntConsumer instances. Chaining and
 * sequential calls feed the same int to two consumers in order. The no-op forms ignore their
 * input.
 */
package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableIntConsumer;

public final class FailableIntConsumers<E extends Throwable> {
    public static FailableIntConsumer andThen(FailableIntConsumer failableIntConsumer, FailableIntConsumer failableIntConsumer2) {
        // Only the second consumer is checked for null here; ChainedIntConsumer receives both
        // consumers as given.
        Objects.requireNonNull(failableIntConsumer2);
        return new ChainedIntConsumer(failableIntConsumer, failableIntConsumer2);
    }

    public static void doNothing(int i) {
    }

    /**
     * If the first consumer throws, the second one never runs.
     */
    public static void acceptBoth(FailableIntConsumer failableIntConsumer, FailableIntConsumer failableIntConsumer2, int i) throws Throwable {
        failableIntConsumer.accept(i);
        failableIntConsumer2.accept(i);
    }

    public static <E extends Throwable> FailableIntConsumer<E> nop() {
        return FailableIntConsumer.NOP;
    }
}
