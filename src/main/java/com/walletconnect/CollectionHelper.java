package com.walletconnect;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the copies use. */
public final class CollectionHelper {
    private CollectionHelper() {
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
    public static int sizeOrTen(Iterable<?> iterable) {
        // The size if the iterable is a Collection, otherwise 10.
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
