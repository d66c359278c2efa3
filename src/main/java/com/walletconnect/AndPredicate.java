package com.walletconnect;

import org.apache.commons.lang3.function.FailablePredicate;

/** commons-lang3's FailablePredicate.and lambda, which FailablePredicates.and makes: true when both predicates match. */
public final class AndPredicate implements FailablePredicate {
    private final FailablePredicate first;
    private final FailablePredicate second;

    public AndPredicate(FailablePredicate first, FailablePredicate second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean test(Object value) throws Throwable {
        // The check is left to FailablePredicates.testAnd; a Throwable from either predicate
        // propagates out of test.
        return FailablePredicates.testAnd(first, second, value);
    }
}
