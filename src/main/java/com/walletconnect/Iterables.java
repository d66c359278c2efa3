package com.walletconnect;

import io.reactivex.internal.util.BackpressureHelper;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

/**
 * kotlin.collections.CollectionsKt / kotlin.comparisons.ComparisonsKt (and RxJava's BackpressureHelper) under the
 * name the copies use.
 */
public final class Iterables {
    private Iterables() {
    }

    public static <T> List<T> listOfNotNull(T element) {
        // A null element gives an empty list, and anything else a one-element list.
        return CollectionsKt.listOfNotNull(element);
    }

    public static void throwIndexOverflow() {
        // Always throws ArithmeticException. It never returns normally.
        CollectionsKt.throwIndexOverflow();
    }

    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        // Nulls sort first: null against a value gives a negative result.
        return ComparisonsKt.compareValues(a, b);
    }

    /** RxJava's BackpressureHelper.add. */
    public static long addRequested(AtomicLong requested, long n) {
        // Adds n with the sum capped at Long.MAX_VALUE. Returns the value from before the add.
        return BackpressureHelper.add(requested, n);
    }

    /** RxJava's BackpressureHelper.produced. */
    public static long produced(AtomicLong requested, long n) {
        // Subtracts n unless requested is Long.MAX_VALUE. Going below zero is reported and set to
        // 0.
        return BackpressureHelper.produced(requested, n);
    }
}
