/*
 * Implements several Apache Commons Lang failable interfaces on one class that holds two objects,
 * first and second, and each method casts them to the interface it needs. The scalar methods
 * accept, applyAsInt, applyAsLong and test pass both objects and the argument to the matching
 * Defaults helper, while and, or, negate, andThen and compose pass this instance to those helpers.
 * apply runs first as a DatabaseHelper.Action on a SupportSQLiteDatabase, and run hands second to
 * first as a consumer through Failable.accept.
 */
package com.walletconnect;

import androidx.sqlite.db.SupportSQLiteDatabase;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;
import org.apache.commons.lang3.function.FailableDoublePredicate;
import org.apache.commons.lang3.function.FailableIntUnaryOperator;
import org.apache.commons.lang3.function.FailableLongConsumer;
import org.apache.commons.lang3.function.FailableLongUnaryOperator;
import org.apache.commons.lang3.function.FailableRunnable;

/**
 * Composes failable objects similar to {@code Function.andThen()}.
 */
public final class FailableCombiner implements ObjectFunction, FailableDoublePredicate,
        FailableIntUnaryOperator, FailableLongUnaryOperator, FailableRunnable, FailableLongConsumer {

    /**
     * The interface that first and second must implement depends on the method called, and a wrong
     * type fails with ClassCastException only when that method runs.
     */
    public final Object first;
    public final Object second;

    public FailableCombiner(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(final long t) {
        LongConsumerDefaults.acceptBoth((FailableLongConsumer) first, (FailableLongConsumer) second, t);
    }

    @Override
    public FailableDoublePredicate and(final FailableDoublePredicate predicate) {
        return DoublePredicateDefaults.and(this, predicate);
    }

    @Override
    public FailableIntUnaryOperator andThen(final FailableIntUnaryOperator after) {
        return IntOperatorDefaults.andThen(this, after);
    }

    @Override
    public FailableLongConsumer andThen(final FailableLongConsumer after) {
        return LongConsumerDefaults.andThen(this, after);
    }

    @Override
    public FailableLongUnaryOperator andThen(final FailableLongUnaryOperator after) {
        return LongOperatorDefaults.andThen(this, after);
    }

    @Override
    public int applyAsInt(final int operand) {
        return IntOperatorDefaults.applyBoth((FailableIntUnaryOperator) first, (FailableIntUnaryOperator) second, operand);
    }

    @Override
    public long applyAsLong(final long operand) {
        return LongOperatorDefaults.applyBoth((FailableLongUnaryOperator) first, (FailableLongUnaryOperator) second, operand);
    }

    @Override
    public Object apply(Object arg1) {
        // Throws ClassCastException unless first is a DatabaseHelper.Action and arg1 is a
        // SupportSQLiteDatabase; the action's result is returned as is.
        DatabaseHelper.Action action = (DatabaseHelper.Action) first;
        SupportSQLiteDatabase database = (SupportSQLiteDatabase) arg1;
        return action.run(database);
    }

    @Override
    public FailableIntUnaryOperator compose(final FailableIntUnaryOperator before) {
        return IntOperatorDefaults.compose(this, before);
    }

    @Override
    public FailableLongUnaryOperator compose(final FailableLongUnaryOperator before) {
        return LongOperatorDefaults.compose(this, before);
    }

    @Override
    public FailableDoublePredicate negate() {
        return DoublePredicateDefaults.negate(this);
    }

    @Override
    public FailableDoublePredicate or(final FailableDoublePredicate predicate) {
        return DoublePredicateDefaults.or(this, predicate);
    }

    @Override
    public void run() {
        // Failable.accept calls first's accept with second as its argument and rethrows any
        // checked exception as an unchecked one.
        Failable.accept((FailableConsumer) first, second);
    }

    @Override
    public boolean test(final double t) {
        return DoublePredicateDefaults.testBoth((FailableDoublePredicate) first, (FailableDoublePredicate) second, t);
    }
}
