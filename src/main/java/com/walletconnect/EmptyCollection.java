package com.walletconnect;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList under the name the copies use. */
public final class EmptyCollection {
    /**
     * One shared read-only empty list; adding to it throws UnsupportedOperationException.
     */
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyCollection() {
    }
}
