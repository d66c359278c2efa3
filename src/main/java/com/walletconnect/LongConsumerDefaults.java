package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableLongConsumer;

/** commons-lang3's FailableLongConsumer default methods, desugared: andThen gives a FailableCombiner. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LongConsumerDefaults {
    private LongConsumerDefaults() {
    }

    public static FailableLongConsumer andThen(FailableLongConsumer self, FailableLongConsumer after) {
        Objects.requireNonNull(after);
        return new FailableCombiner(self, after);
    }

    /** Runs first, then second, with the same value. */
    public static void acceptBoth(FailableLongConsumer first, FailableLongConsumer second, long t) {
        try {
            first.accept(t);
            second.accept(t);
        } catch (Throwable e) {
            throw Failable.rethrow(e);
        }
    }
}
