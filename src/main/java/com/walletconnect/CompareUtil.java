package com.walletconnect;

import kotlin.comparisons.ComparisonsKt;

/** kotlin.comparisons.ComparisonsKt under the name the copies use. */
public final class CompareUtil {
    private CompareUtil() {
    }

    /**
     * A null sorts before any non-null value; otherwise a.compareTo(b) decides.
     */
    public static <T extends Comparable<?>> int compareValues(T a, T b) {
        return ComparisonsKt.compareValues(a, b);
    }
}
