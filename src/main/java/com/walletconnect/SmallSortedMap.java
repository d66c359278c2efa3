/*
 * Map ordered by key that keeps up to maxArraySize entries in a sorted list, searched by binary
 * search, and spills larger keys into a TreeMap. Overflow only gains entries while the list is
 * full, and removing from the list pulls the smallest overflow entry back in. So every overflow
 * key exceeds every list key, and iterating the list and then the overflow gives ascending order.
 * Both stores start as shared empty collections, and each is replaced on first need. Setting
 * immutable makes every mutator throw UnsupportedOperationException.
 */
package com.walletconnect;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SmallSortedMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    /**
     * Capacity of the sorted list; a key whose insertion point is at or past this goes to
     * overflow.
     */
    public final int maxArraySize;
    public List<Entry> entryList;
    public Map<K, V> overflow;
    public boolean immutable;
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }

    public final void clear() {
        checkMutable();
        // The isEmpty checks leave the constructor's shared empty collections untouched.
        if (!entryList.isEmpty()) {
            entryList.clear();
        }

        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    public final boolean containsKey(@SuppressWarnings("unused") Object o) {
        // Keys are cast to Comparable, so a key of another type throws ClassCastException. The
        // list is searched first, then the overflow.
        Comparable o1 = (Comparable) o;
        return (binarySearch((K) o1) >= 0) || overflow.containsKey((K) o1);
    }

    /**
     * Created on the first entrySet call and then reused; it is a live view of this map.
     */
    public volatile EntrySet entrySetView;


    public final Set<Map.Entry<K, V>> entrySet() {
        if (entrySetView == null) {
            entrySetView = new EntrySet();
        }

        return entrySetView;
    }

    public final V removeAt(int index) {
        checkMutable();
        // After a list entry is removed, the first (smallest) overflow entry is appended to the
        // list's end. It exceeds every list key, so the list stays sorted and full while overflow
        // has entries.
        V currentVal = entryList.remove(index).getValue();

        if (!overflow.isEmpty()) {
            Iterator<Map.Entry<K, V>> iterator = getOverflowMap().entrySet().iterator();
            Map.Entry<K, V> entry = iterator.next();
            entryList.add(new Entry(entry.getKey(), entry.getValue()));
            iterator.remove();
        }


        return currentVal;
    }

    public final V get(@SuppressWarnings("unused") Object o) {
        Comparable o1 = (Comparable) o;
        V v;
        int index = binarySearch((K) o1);
        if (index >= 0) {
            v = entryList.get(index).getValue();
        } else {
            v = overflow.get((K) o1);
        }

        return v;
    }

    public final V put(K K, V V) {
        checkMutable();
        int i = binarySearch(K);
        // Keys found in the list are updated in place. A key already in overflow lands in the
        // overflow put below, which returns its old value.
        if (i >= 0) {
            return entryList.get(i).setValue(V);
        }


        checkMutable();
        // The first insert replaces the shared empty list with an ArrayList sized to the capacity.
        if (entryList.isEmpty()) {
            if (!(entryList instanceof ArrayList)) {
                entryList = new ArrayList(maxArraySize);
            }
        }


        // Turns binarySearch's -(point + 1) result back into the insertion point.
        int j = -(i + 1);
        if (j >= maxArraySize) {
            return getOverflowMap().put(K, V);
        }

        // Inserting into a full list first pushes its largest entry into overflow. With capacity 2
        // and list [1, 3], putting 2 gives j = 1, moves 3 to overflow and leaves [1, 2].
        if (entryList.size() == maxArraySize) {
            Entry entry = entryList.remove(maxArraySize - 1);
            getOverflowMap().put(entry.getKey(), entry.getValue());
        }


        entryList.add(j, new Entry(K, V));


        return null;
    }


    public SmallSortedMap(int arraySize) {
        maxArraySize = arraySize;
        entryList = Collections.emptyList();
        overflow = Collections.emptyMap();
    }

    public final int size() {
        int size = entryList.size();
        return size + overflow.size();
    }

    public final Iterable<Map.Entry<K, V>> getOverflowEntries() {
        return overflow.isEmpty() ? (Iterable<Map.Entry<K, V>>) (Iterable) EmptyIterators.emptyIterable : overflow.entrySet();
    }

    public final void checkMutable() {
        if (immutable) {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the match index, or -(insertion point + 1). It checks the last entry first, so
     * ascending inserts cost one comparison: with 3 entries and a larger key it returns -(2 + 2) =
     * -4, which is insertion point 3.
     */
    public final int binarySearch(K K) {
        int m = entryList.size() - 1;
        if (m >= 0) {
            int i = K.compareTo(entryList.get(m).key);
            if (i > 0) {
                return -(m + 2);
            } else if (i == 0) {
                return m;
            }
        }
        int r = 0;
        int m2 = 0;
        while (r <= m) {
            m2 = (r + m) / 2;
            int i2 = K.compareTo(entryList.get(m2).key);
            if (i2 < 0) {
                m = m2 - 1;
            } else if (i2 > 0) {
                r = m2 + 1;
            } else {
                return m2;
            }
        }
        return -(r + 1);
    }

    public final SortedMap<K, V> getOverflowMap() {
        checkMutable();
        // Swaps in a TreeMap only while overflow is still the empty placeholder. The SortedMap
        // cast relies on overflow being a TreeMap whenever it holds entries.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            overflow = new TreeMap<>();
        }

        return (SortedMap<K, V>) overflow;
    }

    /**
     * Walks the list entries by index and then the overflow's entry set. index is the last list
     * position returned, and is -1 before the first next.
     */
    public final class SmallSortedMapIterator implements Iterator {
        public boolean canRemove;
        public Iterator<Map.Entry<K, V>> overflowIterator;
        public int index = -1;

        public final Iterator<Map.Entry<K, V>> getOverflowIterator() {
            if (overflowIterator == null) {
                overflowIterator = overflow.entrySet().iterator();
            }

            return overflowIterator;
        }

        public final boolean hasNext() {
            return !((index + 1 >= entryList.size()) && !getOverflowIterator().hasNext());
        }

        public final Object next() {
            canRemove = true;
            if (++index < entryList.size()) {
                return entryList.get(index);
            } else {
                return getOverflowIterator().next();
            }
        }

        public final void remove() {
            if (canRemove) {
                canRemove = false;
                int i = DEFAULT_FLAG;
                checkMutable();
                if (index < entryList.size()) {
                    // The post-decrement keeps index aligned. removeAt shifts later entries left
                    // and may append an overflow entry, so the next call reads the entry that
                    // moved into the removed slot.
                    removeAt(index--);
                } else {
                    getOverflowIterator().remove();
                }

                return;
            }

            // Also thrown on a second remove without a next in between, since each removal clears
            // canRemove.
            throw new IllegalStateException("remove() was called before next()");
        }
    }

    public final class EntrySet extends AbstractSet {

        public final int size() {
            return SmallSortedMap.this.size();
        }

        @SuppressWarnings("unchecked")
        public final boolean add(Object o) {
            Map.Entry entry = (Map.Entry) o;
            boolean bool;
            if (!contains(entry)) {
                K key = (K) entry.getKey();
                V value = (V) entry.getValue();
                SmallSortedMap.this.put(key, value);
                bool = true;
            } else {
                bool = false;
            }

            return bool;
        }

        public final boolean contains(Object o) {
            Map.Entry entry = (Map.Entry) o;
            // A match when the stored and given values are the same object, both null, or equal.
            Object object2 = SmallSortedMap.this.get(entry.getKey());
            Object object3 = entry.getValue();
            return (object2 == object3) || ((object2 != null) && object2.equals(object3));
        }

        public final Iterator iterator() {
            return new SmallSortedMapIterator();
        }


        public final void clear() {
            SmallSortedMap.this.clear();
        }

        public final boolean remove(Object o) {
            // Removes the key only when its stored value matches the entry's value.
            Map.Entry entry = (Map.Entry) o;
            boolean remove;
            if (contains(entry)) {
                Comparable comparable = (Comparable) entry.getKey();
                SmallSortedMap.this.remove(comparable);
                remove = true;
            } else {
                remove = false;
            }

            return remove;
        }
    }

    public final V remove(Object obj) {
        checkMutable();
        Comparable comparable = (Comparable) obj;
        // A key found in the list goes through removeAt so the list is refilled from overflow;
        // otherwise the key can only be in overflow.
        int i = binarySearch((K) comparable);
        if (i >= 0) {
            V valueAt = removeAt(i);
            return valueAt;
        }
        if (overflow.isEmpty()) {
            return null;
        }
        V remove = overflow.remove(comparable);
        return remove;
    }


    /**
     * Shared empty iterable that getOverflowEntries returns while overflow holds nothing.
     */
    public static final class EmptyIterators {
        public static final Iterable<Object> emptyIterable;
        public static final Iterator<Object> emptyIterator;

        static {


            emptyIterator = new Iterator<Object>() {

                public final boolean hasNext() {
                    return false;
                }

                public final Object next() {
                    throw new NoSuchElementException();
                }

                public final void remove() {
                    throw new UnsupportedOperationException();
                }
            };

            emptyIterable = new Iterable<Object>() {


                public final Iterator<Object> iterator() {
                    return emptyIterator;
                }
            };
        }
    }


    /**
     * List entry ordered by key. equals and hashCode follow the Map.Entry contract (key hash XOR
     * value hash), so it matches any Map.Entry with an equal key and value.
     */
    public final class Entry implements Comparable, Map.Entry<K, V> {
        public final K key;
        public V value;


        public final K getKey() {
            return key;
        }

        public final V getValue() {
            return value;
        }

        public Entry() {
            // Throws NullPointerException, so every entry must be built with a key and a value.
            throw null;
        }

        public Entry(K k, V v) {
            key = k;
            value = v;
        }

        public final V setValue(V currentValue) {
            int i = DEFAULT_FLAG;
            // Value changes through entries, including those reached by iteration, are rejected
            // once the map is immutable.
            checkMutable();
            V previousVal = value;
            value = currentValue;
            return previousVal;
        }

        public final int compareTo(Object obj) {
            Entry entry = (Entry) obj;
            return key.compareTo(entry.key);
        }

        @Override
        @SuppressWarnings("unused")

        public final boolean equals(Object object) {
            if (object == this) {
                return true;
            } else {
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    Object otherKey = entry.getKey();
                    if (key == null ? otherKey == null : key.equals(otherKey)) {
                        Object otherValue = entry.getValue();
                        if (value == null ? otherValue == null : value.equals(otherValue)) {
                            return true;
                        }
                    }

                }
                return false;
            }
        }

        public final int hashCode() {
            int i;
            if (key == null) {
                i = 0;
            } else i = key.hashCode();

            int i2;
            if (value == null) {
                i2 = 0;
            } else i2 = value.hashCode();
            return i ^ i2;
        }

        public final String toString() {
            String str = String.valueOf(key);
            String str2 = String.valueOf(value);
            // The builder is sized for the key, the "=" separator and the value.
            int i = str.length() + 1;
            int n = str2.length();
            StringBuilder stringBuilder2 = new StringBuilder(i + n);
            return AddressTypeCodec.appendEntry(stringBuilder2, str, "=", str2);
        }
    }
}
