package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.FailableBiPredicate;

/** The shrinker's holder of FailableBiPredicate's default methods and of its FALSE predicate's body. */
public final class FailableBiPredicates {
    private FailableBiPredicates() {
    }

    public static boolean test(Object t, Object u) {
        // Always false, for any arguments including null.
        return false;
    }

    public static FailableBiPredicate and(FailableBiPredicate predicate, FailableBiPredicate other) {
        // Checked now, so a null other fails here rather than at the first test.
        Objects.requireNonNull(other);
        // Short-circuits: other is not tested when predicate is false.
        return (t, u) -> predicate.test(t, u) && other.test(t, u);
    }

    public static FailableBiPredicate or(FailableBiPredicate predicate, FailableBiPredicate other) {
        Objects.requireNonNull(other);
        // Short-circuits: other is not tested when predicate is true.
        return (t, u) -> predicate.test(t, u) || other.test(t, u);
    }

    public static FailableBiPredicate negate(FailableBiPredicate predicate) {
        return (t, u) -> !predicate.test(t, u);
    }
}
