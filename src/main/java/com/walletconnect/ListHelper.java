package com.walletconnect;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the copies use. */
public final class ListHelper {
    private ListHelper() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        // Treat the result as read-only; no arguments gives an empty list.
        return CollectionsKt.listOf(elements);
    }
}
