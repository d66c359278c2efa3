/*
 * Pairs a holder object with a cache object; with the EntryMapper constructor the holder is a
 * ReusableEntry that putEntry overwrites.
 */
package com.walletconnect;

import java.util.concurrent.ConcurrentHashMap;

public final class PairHolder {

    public final Object holder;
    public Object source;
    public Object cache;

    public PairHolder(CacheOwner holder, ValueSource source) {
        this.holder = holder;
        this.source = source;
        this.cache = new ConcurrentHashMap<>();
    }

    public PairHolder(EntryMapper cache) {
        this.holder = new ReusableEntry<>();
        this.cache = null;
        this.cache = cache;
    }

    /**
     * Overwrites the one shared entry's key and value instead of adding an entry, then returns the
     * cache; the cast throws ClassCastException when holder is not a ReusableEntry.
     */
    public final Object putEntry(Object key, Object value) {
        ReusableEntry entry = (ReusableEntry) holder;
        entry.key = key;
        entry.value = value;
        return cache;
    }
}
