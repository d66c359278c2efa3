package com.walletconnect;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the copies use. */
public final class CollectionHelpers {
    private CollectionHelpers() {
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
    public static int sizeOrDefault(Iterable<?> iterable) {
        // Meant for presizing: the real size for a Collection, otherwise 10.
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    /** CollectionsKt.collectionSizeOrDefault(iterable, 10). */
    public static int sizeOrTen(Iterable<?> iterable) {
        // Same result as sizeOrDefault.
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    /**
     * Duplicates are dropped and first-seen order is kept.
     */
    public static <T> Set<T> toSet(Iterable<? extends T> iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }
}
