package com.walletconnect;

import java.util.Set;
import kotlin.collections.SetsKt;

/** kotlin.collections.EmptySet under the name the copies use. */
public final class EmptyElementSet {
    /**
     * One shared read-only empty set; adding to it throws UnsupportedOperationException.
     */
    public static final Set INSTANCE = SetsKt.emptySet();

    private EmptyElementSet() {
    }
}
