package com.walletconnect;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 회수 정책(LRU) 기반 캐시.
 * 
 * @param <T> 캐시에 사용하는 키의 클래스.
 * @param <Y> 캐시에 집어 넣는 객체의 클래스.
 */
public class LruCache<T, Y> {

    /**
     * Access order is on, so every get moves its entry to the tail and iteration starts at the
     * least recently used entry; trimToSize depends on that order.
     */
    public final LinkedHashMap entries = new LinkedHashMap(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    /**
     * 캐시 생성자.
     * 
     * @param size 최대 크기
     */
    public LruCache(long size) {
        maxSize = size;
    }

    /**
     * Returns the item mapped by {@code key} if it exists in the cache.
     *
     * @param key The key.
     * @return The mapped item, or {@code null} if the item is not in the cache.
     */
    public final synchronized Y get(T key) {
        LruCache.Entry<Y> entry = (LruCache.Entry)entries.get(key);
        return entry != null ? entry.value : null;
    }

    /**
     * Adds {@code item} to the cache, using {@code key} as the key.
     * <p/>
     * <p> If an item with the same key has already been added to the cache, the new item will replace the item that was already in the
     * cache. If the replaced item is not equal to the new one, this will call {@link LruCache#entryRemoved(T, Y)} with the replaced item.
     * <p/>
     * <p> If the {@link LruCache#sizeOf(Y)} method returns a value greater to or equal to the initial max size, this will call {@link
     * LruCache#entryRemoved(T, Y)} to notify {@code item} was evicted, and will ensure the current size is not impacted by the new {@code
     * item} that cannot be cached.
     *
     * @param key The key to add {@code item} to the cache with.
     * @param item The item to add.
     * @return The existing item in the cache mapped with {@code key} if it existed, otherwise {@code null}.
     */
    public final synchronized Y put(T key, Y item) {
        int itemSize = sizeOf(item);
        // An item whose size is at or above maxSize is never stored. With maxSize 10 and sizeOf
        // 10, the item is reported through entryRemoved right away and currentSize does not
        // change.
        if (itemSize >= maxSize) {
            entryRemoved(key, item);
            return null;
        }

        if (item != null) {
            // The new size is added before the old entry's size is taken off. For example,
            // currentSize 5 with an old entry of 2 and a new item of 3 goes to 8 and then to 6.
            currentSize += itemSize;
        }

        Entry old = (Entry)entries.put(key, item == null ? null : new Entry<>(item, itemSize));

        if (old != null) {
            currentSize -= old.size;
            // Replacing a key with an equal value does not count as a removal, so no callback
            // fires.
            if (!old.value.equals(item)) {
                entryRemoved(key, (Y) old.value);
            }
        }

        // The new entry sits at the tail and is smaller than maxSize, so older entries are evicted
        // before it.
        trimToSize(maxSize);
        return (old != null) ? (Y)old.value : null;
    }

    /**
     * A callback for when an item is evicted from the cache.
     *
     * @param key The key mapped to the item that was evicted.
     * @param item The value mapped to {@code key} that was evicted.
     */
    public void entryRemoved(T key, Y item) {
        // Default implementation does nothing
    }

    /**
     * A callback for the size of any item added to the cache. Subclasses that implement; should override to return the size of the item.
     * <p/>
     * <p> The default implementation returns {@code 1}, such as it is also a good implementation if you want to limit the number of items in
     * the cache.
     *
     * @param item the item to return the size of.
     * @return The size of the given {@code item}.
     */
    public int sizeOf(Y item) {
        // Each entry counts as 1, so maxSize acts as an entry-count limit.
        return 1;
    }

    /**
     * Removes the least recently used entries until the current size is no larger than {@code desiredSize}. This method calls
     * {@link LruCache#entryRemoved(T, Y)} for each entry that is removed.
     */
    public final synchronized void trimToSize(long desiredSize) {
        // A fresh iterator is made on each pass, so its first element is always the current least
        // recently used entry.
        while (currentSize > desiredSize) {
            Iterator<Map.Entry> iterator = entries.entrySet().iterator();
            Map.Entry<T, LruCache.Entry<Y>> toRemove = iterator.next();
            LruCache.Entry<Y> entry = toRemove.getValue();
            currentSize -= entry.size;

            T key = toRemove.getKey();
            iterator.remove();

            // The callback runs after the entry has left the map and currentSize has been lowered.
            entryRemoved(key, entry.value);
        }
    }

    public static final class Entry<Y> {
        public final Y value;
        public final int size;

        public Entry(Y value, int size) {
            this.value = value;
            this.size = size;
        }
    }
}
