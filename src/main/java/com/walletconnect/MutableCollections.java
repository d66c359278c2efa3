package com.walletconnect;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the copies use. */
public final class MutableCollections {
    private MutableCollections() {
    }

    public static <T> boolean addAll(Collection<? super T> collection, T[] elements) {
        // Returns true only if the collection changed.
        return CollectionsKt.addAll(collection, elements);
    }
}
