package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableDoublePredicate;

/** commons-lang3's FailableDoublePredicate default methods, desugared: and gives a FailableCombiner. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DoublePredicateDefaults {
    private DoublePredicateDefaults() {
    }

    public static FailableDoublePredicate and(FailableDoublePredicate self, FailableDoublePredicate other) {
        // other is checked at once, so a null fails here rather than at the first test.
        Objects.requireNonNull(other);
        return new FailableCombiner(self, other);
    }

    public static FailableDoublePredicate or(FailableDoublePredicate self, FailableDoublePredicate other) {
        Objects.requireNonNull(other);
        // Short-circuits: other is not tested once self matches.
        return t -> self.test(t) || other.test(t);
    }

    public static FailableDoublePredicate negate(FailableDoublePredicate self) {
        return t -> !self.test(t);
    }

    /** Whether both predicates match; second is not tested once first fails. */
    public static boolean testBoth(FailableDoublePredicate first, FailableDoublePredicate second, double t) {
        try {
            return first.test(t) && second.test(t);
        } catch (Throwable e) {
            // rethrow lets a checked exception escape unchecked. The throw keyword is there only
            // because rethrow is declared to return a value.
            throw Failable.rethrow(e);
        }
    }
}
