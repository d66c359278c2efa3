package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/** The shrinker's holder of FailableLongUnaryOperator's andThen/compose and of its NOP operator's body. */
public final class FailableLongUnaryOperators {
    private FailableLongUnaryOperators() {
    }

    public static long applyAsLong(long value) {
        // Always 0, not the input.
        return 0L;
    }

    public static FailableLongUnaryOperator andThen(FailableLongUnaryOperator operator, FailableLongUnaryOperator after) {
        Objects.requireNonNull(after);
        // operator runs first, then after on its result.
        return value -> after.applyAsLong(operator.applyAsLong(value));
    }

    public static FailableLongUnaryOperator compose(FailableLongUnaryOperator operator, FailableLongUnaryOperator before) {
        Objects.requireNonNull(before);
        // before runs first, then operator on its result.
        return value -> operator.applyAsLong(before.applyAsLong(value));
    }
}
