package com.walletconnect;

import java.util.Objects;

import org.apache.commons.lang3.function.FailablePredicate;

/**
 * Static helpers that combine or test FailablePredicate instances. The class type parameters are
 * not used by any member.
 */
public final class FailablePredicates<T, E extends Throwable> {

    /**
     * Tests whether both predicates match the given value.
     *
     * @param predicate The first predicate to apply.
     * @param p0        The second predicate to apply.
     * @param result    The value to test.
     * @return {@code true} if both predicates match, {@code false} otherwise.
     */
    public static boolean testAnd(FailablePredicate predicate, FailablePredicate p0,
                                  final Object result) throws Throwable {
        // Short-circuits, so p0 is never tested once predicate returns false. An exception from
        // predicate stops before p0 runs.
        return predicate.test(result) && p0.test(result);
    }

    /**
     * Returns a predicate that evaluates to {@code true} if both of its components evaluate to {@code true}.
     *
     * @param p0 The instance.
     * @param p1 The other predicate to combine.
     * @return the combined predicate.
     */
    public static FailablePredicate and(final FailablePredicate p0, final FailablePredicate p1) {
        // Rejects a null p1 here, when the predicate is built, rather than on its first test.
        Objects.requireNonNull(p1);
        return new AndPredicate(p0, p1);
    }
    /**
     * Returns a predicate that always evaluates to {@code false}.
     *
     * @param <T> the type of the predicate parameter
     * @param <E> The kind of thrown exception or error.
     * @return a predicate that always evaluates to {@code false}
     */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> FailablePredicate<T, E> falsePredicate() {
        // Unchecked cast of one shared constant, so every T and E gets the same instance.
        return FailablePredicate.FALSE;
    }

    /**
     * Tests that the argument does not match the predicate.
     *
     * @param predicate The predicate to apply to the argument.
     * @param result    the argument the predicate must not match.
     * @return  {@code true} if the predicate does not match, {@code false} otherwise.
     */
    public static boolean testNegated(FailablePredicate predicate, final Object result) throws Throwable {
        // Any exception from the predicate propagates unchanged rather than becoming a result.
        return !predicate.test(result);
    }


    /**
     * Returns a predicate that represents the logical negation of the given predicate.
     *
     * @param p0 The instance.
     * @return the wrapping predicate
     */
    public static FailablePredicate wrap(final FailablePredicate p0) {
        return new FragmentActionHandler(p0);
    }

    /**
     * Returns a predicate that evaluates to {@code true} if either of its components evaluates to {@code true}.
     *
     * @param p0 The instance.
     * @param p1 The other predicate to combine.
     * @return the combined predicate.
     */
    public static FailablePredicate or(final FailablePredicate p0, final FailablePredicate p1) {
        // Rejects a null p1 here, when the predicate is built, rather than on its first test.
        Objects.requireNonNull(p1);
        return new OrPredicate(p0, p1);
    }

    /**
     * Tests that at least one of the two predicates match the given value.
     *
     * @param predicate The first predicate to apply.
     * @param p0        The second predicate to apply.
     * @param result    The value to test.
     * @return {@code true} if either predicate matches, {@code false} otherwise.
     */
    public static boolean testOr(final FailablePredicate predicate, final FailablePredicate p0,
                                 final Object result) throws Throwable {
        // Short-circuits, so p0 is only tested when predicate returns false.
        return predicate.test(result) || p0.test(result);
    }

    /**
     * Returns a predicate that always evaluates to {@code true}.
     *
     * @param <T> the type of the predicate parameter
     * @return a predicate that always evaluates to {@code true}
     */
    @SuppressWarnings("unchecked")
    public static <T, E extends Throwable> FailablePredicate<T, E> truePredicate() {
        return FailablePredicate.TRUE;
    }

    /**
     * Ignores the argument and returns {@code true}.
     *
     * @return {@code true}.
     */
    public static boolean alwaysTrue(final Object object) {
        return true;
    }

    /**
     * Ignores the argument and returns {@code false}.
     *
     * @return {@code false}.
     */
    public static boolean alwaysFalse(final Object object) {
        return false;
    }
}
