package com.walletconnect;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt's plus under the name the copies use. */
public final class CollectionJoiner {
    private CollectionJoiner() {
    }

    /**
     * A new list with all of first, then all of second.
     */
    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }
}
