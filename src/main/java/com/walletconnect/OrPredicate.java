package com.walletconnect;

import org.apache.commons.lang3.function.FailablePredicate;

/** commons-lang3's FailablePredicate.or lambda, which FailablePredicates.or makes: true when either predicate matches. */
public final class OrPredicate implements FailablePredicate {
    private final FailablePredicate first;
    private final FailablePredicate second;

    public OrPredicate(FailablePredicate first, FailablePredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object value) throws Throwable {
        // testOr decides which predicate runs first and whether the second is skipped.
        return FailablePredicates.testOr(first, second, value);
    }
}
