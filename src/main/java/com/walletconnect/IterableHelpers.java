package com.walletconnect;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the copies use. */
public final class IterableHelpers {
    private IterableHelpers() {
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
    public static int sizeOrDefault(Iterable<?> iterable) {
        // Returns a Collection's size, else 10. For example, a plain Iterable gives 10.
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
