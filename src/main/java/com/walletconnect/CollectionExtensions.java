package com.walletconnect;

import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the copies use. */
public final class CollectionExtensions {
    private CollectionExtensions() {
    }

    /**
     * Throws NoSuchElementException on an empty iterable.
     */
    public static <T> T first(Iterable<? extends T> iterable) {
        return CollectionsKt.first(iterable);
    }
}
