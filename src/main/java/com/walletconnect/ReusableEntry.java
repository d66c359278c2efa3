package com.walletconnect;

/** A key/value entry PairHolder refills on every put. */
public final class ReusableEntry<K, V> {
    /**
     * Overwritten on each put, so read key and value before the next one.
     */
    public Object key;
    public Object value;
}
