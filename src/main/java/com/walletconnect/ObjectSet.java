/*
 * Hash set of non-null objects kept in a power-of-two array with linear probing. add mixes each
 * hashCode by multiplying it with a fixed odd constant and folding the high half into the low
 * half, then masks the result to a slot. From there it walks forward past occupied slots until it
 * finds an equal element or a free slot. When size reaches three quarters of capacity, the table
 * doubles and every element is rehashed. shiftEntries removes a slot and pulls later chain members
 * back so probes still reach them.
 */
package com.walletconnect;

/**
 * Open-addressing hash set with Fibonacci hashing and linear probing.
 */
public final class ObjectSet<T> {
    public int size;
    public int mask;
    public int threshold;
    public T[] table;

    public ObjectSet () {
        // numberOfLeadingZeros(15) is 28, so the shift is 4 and capacity starts at 16, with mask
        // 15 and threshold 12.
        int capacity = 1 << 32 - Integer.numberOfLeadingZeros(15);

        mask = capacity - 1;
        threshold = (int)(capacity * 0.75F);
        table = (T[]) new Object[capacity];
    }
    /**
     * A null argument throws NullPointerException at hashCode.
     */
    public void add (Object t) {
        T[] items = table;
        int mask = this.mask;
        int hash = t.hashCode() * -1640531527;
        // XOR-ing in the top 16 bits lets the low mask bits depend on the whole mixed hash.
        int index = (hash ^ hash >>> 16) & mask;
        T item = items[index];
        if (item != null) {
            if (item.equals(t)) {
                return;
            }
            while (true) {
                index = (index + 1) & mask;
                Object next = items[index];
                if (next == null) {
                    break;
                }
                if (next.equals(t)) return;
            }
        }
        items[index] = (T) t;
        int newSize = size + 1;
        size = newSize;
        // For example, the 12th insertion into 16 slots doubles the table to 32 slots with
        // threshold 24.
        if (newSize >= threshold) {
            T[] oldTable = this.table;
            int oldCapacity = oldTable.length;
            int newCapacity = oldCapacity << 1;
            int newMask = newCapacity - 1;

            Object[] newTable = new Object[newCapacity];
            int remaining = newSize;
            // Scans the old table from its end and takes exactly size non-null entries. No
            // equality check is needed, since the elements are already distinct.
            while (remaining-- != 0) {
                Object current;
                do {
                    oldCapacity--;
                    current = oldTable[oldCapacity];
                } while (current == null);
                int currentHash = current.hashCode() * -1640531527;
                int slot = (currentHash ^ currentHash >>> 16) & newMask;

                while (newTable[slot] != null) {
                    slot = (slot + 1) & newMask;
                }

                newTable[slot] = oldTable[oldCapacity];
            }

            this.mask = newMask;
            threshold = (int)(newCapacity * 0.75F);
            table = (T[]) newTable;
        }
    }

    /**
     * Clears the slot at pos and moves later entries of the probe chain back into it.
     */
    public void shiftEntries (int pos, int mask, Object[] table) {
        // Decrements size up front, so pos must be an occupied slot found in the given table with
        // the given mask.
        size--;
        while (true) {
            int next = pos + 1;
            while (true) {
                next &= mask;
                Object current = table[next];
                if (current == null) {
                    table[pos] = null;
                    return;
                }
                int currentHash = current.hashCode() * -1640531527;
                int slot = (currentHash ^ currentHash >>> 16) & mask;

                // Moves current into the gap only when its home slot lies outside the cyclic range
                // (pos, next]. The two branches cover chains that do and do not wrap past the
                // table's end.
                if (pos <= next ? pos >= slot || slot > next : pos >= slot && slot > next) {
                    table[pos] = current;
                    pos = next;
                    break;
                }
                next++;
            }
        }
    }



    
}
