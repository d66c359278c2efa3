package com.walletconnect;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.CollectionsKt under the name the copies use. */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static <T> boolean addAll(Collection<? super T> collection, Iterable<? extends T> elements) {
        // True only if the collection changed; elements go in iteration order.
        return CollectionsKt.addAll(collection, elements);
    }
}
