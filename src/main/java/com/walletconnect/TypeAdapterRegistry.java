/*
 * Holds a raw, initially empty list and a nested record that pairs a Class with the ValueAdapter
 * for that type; this class itself never adds to or searches the list.
 */
package com.walletconnect;

import java.util.ArrayList;

public final class TypeAdapterRegistry {

    public final ArrayList entries;

    public TypeAdapterRegistry() {
        this.entries = new ArrayList();
    }

    /**
     * Pairs a class with the adapter used for it.
     */
    public static final class TypeAdapterEntry<T> {

        public final Class<T> type;
        public final ValueAdapter<T> adapter;

        public TypeAdapterEntry(Class<T> type, ValueAdapter<T> adapter) {
            this.type = type;
            this.adapter = adapter;
        }
    }
}
