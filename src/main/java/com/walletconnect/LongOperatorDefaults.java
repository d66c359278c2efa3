package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;

/** commons-lang3's FailableLongUnaryOperator default methods, desugared: andThen and compose give a FailableCombiner. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class LongOperatorDefaults {
    private LongOperatorDefaults() {
    }

    public static FailableLongUnaryOperator andThen(FailableLongUnaryOperator self, FailableLongUnaryOperator after) {
        Objects.requireNonNull(after);
        return new FailableCombiner(self, after);
    }

    public static FailableLongUnaryOperator compose(FailableLongUnaryOperator self, FailableLongUnaryOperator before) {
        Objects.requireNonNull(before);
        return new FailableCombiner(before, self);
    }

    /** second applied to what first gives. */
    public static long applyBoth(FailableLongUnaryOperator first, FailableLongUnaryOperator second, long operand) {
        try {
            return second.applyAsLong(first.applyAsLong(operand));
        } catch (Throwable e) {
            throw Failable.rethrow(e);
        }
    }
}
