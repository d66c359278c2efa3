/*
 * Keeps key-value pairs in a doubly linked list in insertion order, looked up by linear search
 * with equals, so that iterators survive removals made during iteration. Each iterator made by
 * iterator() is registered in a WeakHashMap. remove notifies every registered listener before
 * unlinking the entry, so each listener can reposition while the entry's links are still intact.
 * Iterators that become unreachable drop out of the map without explicit unregistering.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {
    /**
     * head and tail are both null when the map is empty; head.prev and tail.next stay null.
     */
    public Entry<K, V> head;
    /**
     * Weak keys let iterators be collected without unregistering; only Boolean.FALSE is ever
     * stored as a value.
     */
    public final WeakHashMap<ListenerBase<K, V>, Boolean> listeners = new WeakHashMap();
    public int size = 0;
    public Entry<K, V> tail;

    public static final class AscendingIterator<K, V> extends BaseIterator<K, V> {
        public AscendingIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            super(entry, entry2);
        }

        @Override
        public final Entry<K, V> getNext(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        public final Entry<K, V> getPrevious(Entry<K, V> entry) {
            return entry.prev;
        }
    }

    /**
     * Walks from current up to and including bound, using getNext for direction and getPrevious to
     * pull bound back when the bound entry is removed.
     */
    public static abstract class BaseIterator<K, V> extends ListenerBase<K, V> implements Iterator {
        public Entry<K, V> bound;
        public Entry<K, V> current;

        public BaseIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            this.bound = entry2;
            this.current = entry;
        }

        /**
         * Returns null once current has reached bound, which ends iteration right after the bound
         * entry is returned.
         */
        private Entry<K, V> nextNode() {
            Entry<K, V> entry = this.current;
            Entry<K, V> entry2 = this.bound;
            if (entry == entry2 || entry2 == null) {
                return null;
            }
            return getNext(entry);
        }

        public abstract Entry<K, V> getNext(Entry<K, V> entry);

        public abstract Entry<K, V> getPrevious(Entry<K, V> entry);

        @Override
        public final boolean hasNext() {
            return this.current != null;
        }

        @Override
        public final Object next() {
            Entry<K, V> entry = this.current;
            this.current = nextNode();
            return entry;
        }

        @Override
        public final void onEntryRemoved(Entry<K, V> entry) {
            Entry<K, V> entry2 = this.bound;
            // Removing the entry that is both current and bound ends the walk: iterating a,b,c
            // with both at c, removing c makes hasNext false.
            if (entry2 == entry && entry == this.current) {
                this.current = null;
                this.bound = null;
            }
            Entry<K, V> entry3 = this.bound;
            // A removed bound steps back one entry, so removing c while current is a makes b the
            // new end.
            if (entry3 == entry) {
                this.bound = getPrevious(entry3);
            }
            Entry<K, V> entry4 = this.current;
            // A removed current advances past itself, which works because remove has not yet
            // cleared its links.
            if (entry4 == entry) {
                this.current = nextNode();
            }
        }
    }

    public static final class Entry<K, V> implements Map.Entry<K, V> {
        public final K key;
        public Entry<K, V> next;
        public Entry<K, V> prev;
        public final V value;

        public Entry(K k, V v) {
            this.key = k;
            this.value = v;
        }

        /**
         * Equal when both key and value are equal, whichever map each entry belongs to.
         */
        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) obj;
            return this.key.equals(entry.key) && this.value.equals(entry.value);
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        /**
         * XOR of the key and value hashes, for example 6 ^ 3 = 5; the map's hashCode sums these.
         */
        public final int hashCode() {
            return this.key.hashCode() ^ this.value.hashCode();
        }

        /**
         * Values cannot be replaced through an entry, and put also keeps the existing value for a
         * key that is present.
         */
        @Override
        public final V setValue(V v) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        public final String toString() {
            return this.key + "=" + this.value;
        }
    }

    /**
     * Same walk as the ascending iterator but following prev links, so it runs from a later entry
     * back toward bound.
     */
    public static final class DescendingIterator<K, V> extends BaseIterator<K, V> {
        public DescendingIterator(Entry<K, V> entry, Entry<K, V> entry2) {
            super(entry, entry2);
        }

        @Override
        public final Entry<K, V> getNext(Entry<K, V> entry) {
            return entry.prev;
        }

        @Override
        public final Entry<K, V> getPrevious(Entry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * Iterator that starts before the head and restarts at the new head if its current entry was
     * the head and gets removed.
     */
    public final class ListenerIterator extends ListenerBase<K, V> implements Iterator {
        public Entry<K, V> current;
        public boolean pending = true;

        public ListenerIterator() {
        }

        @Override
        public final boolean hasNext() {
            boolean z = this.pending;
            if (z) {
                return SafeIterableMap.this.head != null;
            }
            Entry<K, V> entry = this.current;
            return (entry == null || entry.next == null) ? false : true;
        }

        @Override
        public final Object next() {
            Entry<K, V> entry;
            if (this.pending) {
                this.pending = false;
                this.current = SafeIterableMap.this.head;
            } else {
                Entry<K, V> entry2 = this.current;
                this.current = entry2 != null ? entry2.next : null;
            }
            return this.current;
        }

        @Override
        public final void onEntryRemoved(Entry<K, V> entry) {
            Entry<K, V> entry2 = this.current;
            // Stepping back to the previous entry makes the next call return the removed entry's
            // successor: removing b from a,b,c while on b yields c next.
            if (entry == entry2) {
                Entry<K, V> entry3 = entry2.prev;
                this.current = entry3;
                this.pending = entry3 == null;
            }
        }
    }

    public static abstract class ListenerBase<K, V> {
        public abstract void onEntryRemoved(Entry<K, V> entry);
    }

    /**
     * Never replaces a value: for an existing key the stored value is returned and v is dropped; a
     * new key is appended at the tail and null is returned.
     */
    public V put(K k, V v) {
        Entry<K, V> find = find(k);
        if (find != null) {
            return find.value;
        }
        Entry<K, V> entry = new Entry<>(k, v);
        this.size++;
        Entry<K, V> entry2 = this.tail;
        if (entry2 == null) {
            this.head = entry;
        } else {
            entry2.next = entry;
            entry.prev = entry2;
        }
        this.tail = entry;
        return null;
    }

    public Entry<K, V> find(K k) {
        Entry<K, V> entry = this.head;
        // Linear scan from the head, so each lookup costs time proportional to size.
        while (entry != null && !entry.key.equals(k)) {
            entry = entry.next;
        }
        return entry;
    }

    public V remove(K k) {
        Entry<K, V> find = find(k);
        // An absent key leaves size and listeners untouched and returns null.
        if (find == null) {
            return null;
        }
        this.size--;
        if (!this.listeners.isEmpty()) {
            for (ListenerBase listenerBase : this.listeners.keySet()) {
                listenerBase.onEntryRemoved(find);
            }
        }
        Entry<K, V> entry = find.prev;
        Entry<K, V> entry2 = find.next;
        if (entry != null) {
            entry.next = entry2;
        } else {
            this.head = entry2;
        }
        Entry<K, V> entry3 = find.next;
        if (entry3 != null) {
            entry3.prev = entry;
        } else {
            this.tail = entry;
        }
        // Detaches the removed entry so it no longer links into the list.
        find.next = null;
        find.prev = null;
        return find.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        // Equal when the sizes match and entries compare equal pairwise in insertion order, so the
        // same pairs put in a different order are unequal.
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        while (true) {
            // The casts hold because iterator() only ever returns an AscendingIterator.
            BaseIterator baseIterator = (BaseIterator) it;
            if (baseIterator.hasNext() && ((BaseIterator) it2).hasNext()) {
                Map.Entry entry = (Map.Entry) baseIterator.next();
                Object next = ((BaseIterator) it2).next();
                if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                    break;
                }
            } else {
                return !baseIterator.hasNext() && !((BaseIterator) it2).hasNext();
            }
        }
        return false;
    }

    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (true) {
            BaseIterator baseIterator = (BaseIterator) it;
            if (!baseIterator.hasNext()) {
                return i;
            }
            i += ((Map.Entry) baseIterator.next()).hashCode();
        }
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Each call registers a new iterator as a removal listener, and it stays registered until
        // garbage collected.
        AscendingIterator ascendingIterator = new AscendingIterator(this.head, this.tail);
        this.listeners.put(ascendingIterator, Boolean.FALSE);
        return ascendingIterator;
    }

    public final String toString() {
        // Produces text like [a=1, b=2], with a comma only between entries.
        StringBuilder sb = new StringBuilder("[");
        Iterator it = iterator();
        while (true) {
            BaseIterator baseIterator = (BaseIterator) it;
            if (!baseIterator.hasNext()) {
                sb.append("]");
                return sb.toString();
            }
            sb.append(((Map.Entry) baseIterator.next()).toString());
            if (baseIterator.hasNext()) {
                sb.append(", ");
            }
        }
    }
}
