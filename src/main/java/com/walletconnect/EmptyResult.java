package com.walletconnect;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList under the name the copies use. */
public final class EmptyResult {
    public static final List INSTANCE = CollectionsKt.emptyList();
    /**
     * Same instance as INSTANCE, so identity checks between the two hold.
     */
    public static final List EMPTY = INSTANCE;

    private EmptyResult() {
    }
}
