/*
 * Self-typed key-value contract: K lists values for a key, and T0 returns the implementing type.
 */
package com.walletconnect;

import java.util.List;
import java.util.Map;

public interface ul1<K, V, T extends ul1<K, V, T>> extends Iterable<Map.Entry<K, V>> {

    List<V> K(K key);

    T T0(K key, V value);

    int size();
}
