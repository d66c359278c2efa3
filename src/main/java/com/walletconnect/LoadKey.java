/*
 * Holds a paging key, which may be null only for REFRESH loads; a null key with PREPEND or APPEND
 * throws IllegalArgumentException.
 */
package com.walletconnect;

import androidx.paging.LoadType;

public final class LoadKey<K> {
    public final K key;

    public LoadKey(LoadType loadType, K k) {
        this.key = k;
        if (loadType != LoadType.REFRESH && k == null) {
            throw new IllegalArgumentException("Key must be non-null for prepend/append");
        }
    }
}
