package com.walletconnect;

import java.util.Map;

/** Netty's IntObjectMap: a map with int keys. */
public interface IntKeyMap<V> extends Map<Integer, V> {
    /**
     * These take a primitive int key, avoiding the boxed Integer that the Map methods use.
     */
    V putAt(int key, V value);

    V get(int key);

    V remove(int key);

    Iterable<KeyValue<V>> entries();

    /** Netty's IntObjectMap.PrimitiveEntry. */
    interface KeyValue<V> {
        int key();

        V value();
    }
}
