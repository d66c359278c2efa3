/*
 * Map implementation over ArrayMapBase's storage that adds lazily created collection views and a
 * bulk put. The three view methods share one ArrayMapViews, which is built on the first request
 * for any view. Each view object is then created once and returned again on every later call.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends ArrayMapBase<K,V> implements Map<K, V> {
    public ArrayMapViews views;

    public ArrayMap() { }

    public ArrayMap(int capacity) { super(capacity); }

    /**
     * A null argument yields an empty map instead of throwing.
     */
    public ArrayMap(ArrayMap arrayMap) { if (arrayMap != null) { copyFrom(arrayMap); } }

    @Override // java.util.Map
    public final Set<Map.Entry<K, V>> entrySet() { if (this.views == null) {this.views = new ArrayMapViews(this); } MapViews mapViews = this.views; if (mapViews.entrySet == null) {mapViews.entrySet = mapViews.new EntrySet(); } return mapViews.entrySet; }

    @Override // java.util.Map
    public final Set<K> keySet() { if (this.views == null) {this.views = new ArrayMapViews(this); } MapViews mapViews = this.views; if (mapViews.keySet == null) {mapViews.keySet = mapViews.new KeySet(); } return mapViews.keySet; }

    @Override // java.util.Map
    public final Collection<V> values() { if (this.views == null) {this.views = new ArrayMapViews(this); } MapViews mapViews = this.views; if (mapViews.values == null) {mapViews.values = mapViews.new ValuesCollection(); } return mapViews.values; }

    /**
     * Reserves room for the current size plus the incoming size before inserting. This is an upper
     * bound, since a duplicate key overwrites rather than adds: 3 entries plus a 5-entry map
     * reserve 8 slots even if the two maps share keys.
     */
    @Override // java.util.Map
    public final void putAll(Map<? extends K, ? extends V> map) { int currentSize = this.size; ensureCapacity(map.size() + currentSize); for (Map.Entry<? extends K, ? extends V> entry : map.entrySet()) { put(entry.getKey(), entry.getValue()); } }
}
