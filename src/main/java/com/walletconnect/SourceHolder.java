/*
 * Holds one source object, either a Koin container or a Coin; only the Coin constructor sets the
 * item collection.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import org.bitcoinj.core.Coin;
import kotlin.jvm.internal.Intrinsics;

public final class SourceHolder {
    public final Object source;
    /**
     * Stays null when the holder is built from Koin.
     */
    public Collection items;

    public SourceHolder(org.koin.core.Koin koin) { // Koin's InstanceRegistry(_koin)
        Intrinsics.checkNotNullParameter(koin, "_koin");
        this.source = koin;
        // The map built here is not kept.
        new HashMap<>();
    }

    public SourceHolder(Coin coin, ArrayList chunks) {
        this.source = coin;
        this.items = chunks;
    }
}
