package com.walletconnect;

/** A (key, value) pair the Metrix stamp copies build maps from (MapUtils.mapOf); kotlin.Pair is final. */
public final class KeyValuePair<A, B> {
    public final A first;
    public final B second;

    /**
     * Either part may be null; nothing here checks the values passed in.
     */
    public KeyValuePair(A first, B second) {
        this.first = first;
        this.second = second;
    }
}
