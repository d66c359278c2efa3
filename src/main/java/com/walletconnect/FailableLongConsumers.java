package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongConsumer;

/** The shrinker's holder of FailableLongConsumer's andThen and of its NOP consumer's body. */
public final class FailableLongConsumers {
    private FailableLongConsumers() {
    }

    /**
     * Does nothing with the value.
     */
    public static void accept(long value) {
    }

    public static FailableLongConsumer andThen(FailableLongConsumer consumer, FailableLongConsumer after) {
        Objects.requireNonNull(after);
        return value -> {
            // consumer runs first; if it throws, after is not called.
            consumer.accept(value);
            after.accept(value);
        };
    }
}
