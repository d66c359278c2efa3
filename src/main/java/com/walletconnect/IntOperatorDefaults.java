package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;

/** commons-lang3's FailableIntUnaryOperator default methods, desugared: andThen and compose give a FailableCombiner. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IntOperatorDefaults {
    private IntOperatorDefaults() {
    }

    public static FailableIntUnaryOperator andThen(FailableIntUnaryOperator self, FailableIntUnaryOperator after) {
        // A null argument fails here at once, not later when the result is applied.
        Objects.requireNonNull(after);
        // self runs first, then after. For example, self x+1 and after x*2 on 3 give 8.
        return new FailableCombiner(self, after);
    }

    public static FailableIntUnaryOperator compose(FailableIntUnaryOperator self, FailableIntUnaryOperator before) {
        Objects.requireNonNull(before);
        // The order is swapped: before runs first, then self.
        return new FailableCombiner(before, self);
    }

    /** second applied to what first gives. */
    public static int applyBoth(FailableIntUnaryOperator first, FailableIntUnaryOperator second, int operand) {
        try {
            return second.applyAsInt(first.applyAsInt(operand));
        } catch (Throwable e) {
            // Runtime exceptions and errors pass through as they are. A checked exception comes
            // back wrapped in an unchecked one.
            throw Failable.rethrow(e);
        }
    }
}
