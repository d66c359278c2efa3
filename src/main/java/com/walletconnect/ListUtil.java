package com.walletconnect;

import com.fasterxml.jackson.core.io.NumberInput;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * kotlin.collections.CollectionsKt (and the few other helpers called under this name: kotlin.ranges.RangesKt,
 * Jackson's NumberInput) under the name the copies use. Open, as the stdlib facade parts are.
 */
public class ListUtil {
    /**
     * The single-element list is immutable.
     */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Identical to listOf(T...).
     */
    @SafeVarargs
    public static <T> List<T> listOfAll(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /**
     * Unlike listOf, the result is a mutable ArrayList.
     */
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** RangesKt.coerceIn(value, 0, max). */
    public static int coerceStart(int value, int max) {
        // Clamps into 0..max: -3 gives 0, and 12 with max 10 gives 10. A negative max throws
        // IllegalArgumentException.
        return RangesKt.coerceIn(value, 0, max);
    }

    /** RangesKt.until(start, end). */
    public static IntRange rangeOf(int start, int end) {
        // end is excluded: rangeOf(2, 5) covers 2, 3, 4. An end of start or less gives an empty
        // range.
        return RangesKt.until(start, end);
    }

    /** Jackson's NumberInput.parseBigDecimal. */
    public static BigDecimal parseBigDecimal(String value) {
        // A malformed string throws NumberFormatException.
        return NumberInput.parseBigDecimal(value);
    }
}
