/*
 * Maps a concrete class to a ValueCreators.Base that produces an empty default instance of it.
 * adapterFor chooses by exact class. ArrayList, HashMap and LinkedHashMap get creators that
 * allocate a fresh container on each call. The JDK's shared empty set, list and map classes get a
 * creator that returns that one shared instance. LocationInfo gets its own creator, and any other
 * class, including other Collection or Map implementations, yields null.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class CollectionAdapterFactory {
    /**
     * Classes are compared with ==, so subclasses never match. For example, a subclass of
     * ArrayList passes the Collection test but falls through every inner branch and ends at the
     * null return.
     */
    public static ValueCreators.Base adapterFor(Class<?> clazz) {
        if (clazz == LocationInfo.class) {
            return new LocationInfoCreator();
        } else if (Collection.class.isAssignableFrom(clazz)) {
            if (clazz == ArrayList.class) {
                return CollectionAdapterFactory.ArrayListAdapter.INSTANCE;
            } else if (Collections.EMPTY_SET.getClass() == clazz) {
                // A new adapter is built on each call, but it always wraps the same shared empty
                // set.
                return new CollectionAdapterFactory.SingletonCollectionAdapter(Collections.EMPTY_SET);
            } else if (Collections.EMPTY_LIST.getClass() == clazz) {
                return new CollectionAdapterFactory.SingletonCollectionAdapter(Collections.EMPTY_LIST);
            }
        } else if (Map.class.isAssignableFrom(clazz)) {
            if (clazz == LinkedHashMap.class) {
                return CollectionAdapterFactory.LinkedHashMapAdapter.INSTANCE;
            } else if (clazz == HashMap.class) {
                return CollectionAdapterFactory.HashMapAdapter.INSTANCE;
            } else if (Collections.EMPTY_MAP.getClass() == clazz) {
                return new CollectionAdapterFactory.SingletonCollectionAdapter(Collections.EMPTY_MAP);
            }
        }

        return null;
    }

    public static final class ArrayListAdapter extends ValueCreators.Base {
        /**
         * The adapter holds no state, so this one instance serves every lookup.
         */
        public static final CollectionAdapterFactory.ArrayListAdapter INSTANCE = new CollectionAdapterFactory.ArrayListAdapter();

        public ArrayListAdapter() {
            super(ArrayList.class);
        }

        @Override
        public final boolean canCreateDefault() {
            return true;
        }

        @Override
        public final boolean canInstantiate() {
            return true;
        }

        /**
         * Returns a new ArrayList on every call, so one caller filling its list never affects
         * another's.
         */
        @Override
        public final Object createDefault(ReadContext r) {
            return new ArrayList();
        }
    }

    public static final class HashMapAdapter extends ValueCreators.Base {
        public static final CollectionAdapterFactory.HashMapAdapter INSTANCE = new CollectionAdapterFactory.HashMapAdapter();

        public HashMapAdapter() {
            super(HashMap.class);
        }

        @Override
        public final boolean canCreateDefault() {
            return true;
        }

        @Override
        public final boolean canInstantiate() {
            return true;
        }

        @Override
        public final Object createDefault(ReadContext r) {
            // A fresh map on each call, unlike SingletonCollectionAdapter, which hands back one
            // shared object.
            return new HashMap();
        }
    }

    public static final class LinkedHashMapAdapter extends ValueCreators.Base {
        public static final CollectionAdapterFactory.LinkedHashMapAdapter INSTANCE = new CollectionAdapterFactory.LinkedHashMapAdapter();

        public LinkedHashMapAdapter() {
            super(LinkedHashMap.class);
        }

        @Override
        public final boolean canCreateDefault() {
            return true;
        }

        @Override
        public final boolean canInstantiate() {
            return true;
        }

        @Override
        public final Object createDefault(ReadContext r) {
            // Because adapterFor matches exact classes, LinkedHashMap needs its own adapter rather
            // than reusing HashMapAdapter. The created map keeps insertion order.
            return new LinkedHashMap();
        }
    }

    public static final class SingletonCollectionAdapter extends ValueCreators.Base {
        /**
         * The object that createDefault returns. It must not be null, because the constructor
         * calls getClass() on it.
         */
        public final Object value;

        public SingletonCollectionAdapter(Object value) {
            // The adapter is registered under the runtime class of the wrapped value, which is the
            // same class that adapterFor tested with getClass().
            super(value.getClass());
            this.value = value;
        }

        @Override
        public final boolean canCreateDefault() {
            return true;
        }

        @Override
        public final boolean canInstantiate() {
            return true;
        }

        @Override
        public final Object createDefault(ReadContext r) {
            // The same object is returned on every call and is shared by all readers. The JDK
            // empty collections passed in by adapterFor throw on any mutation.
            return this.value;
        }
    }
}
