/*
 * Holds one shared, immutable, empty IntKeyMap in EMPTY. Every lookup returns null or false, and
 * every view is an empty collection from java.util.Collections. Removal and clear quietly do
 * nothing, while put, putAt and putAll throw UnsupportedOperationException.
 */
package com.walletconnect;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class EmptyMaps {
	public static final EmptyIntMap EMPTY = new EmptyIntMap();

	public static final class EmptyIntMap implements IntKeyMap {
		@Override
		public final Object put(Object obj, Object obj2) {
			// A key that is not an Integer fails this cast with ClassCastException before the
			// UnsupportedOperationException is reached.
			Integer num = (Integer) obj;
			throw new UnsupportedOperationException();
		}

		@Override
		public final Object putAt(int i, Object obj) {
			throw new UnsupportedOperationException("put");
		}

		/**
		 * Clearing a map that is already empty has nothing to do, so this returns quietly instead
		 * of throwing the way the put methods do.
		 */
		@Override
		public final void clear() {
		}

		@Override
		public final boolean containsKey(Object obj) {
			return false;
		}

		@Override
		public final boolean containsValue(Object obj) {
			return false;
		}

		@Override
		public final Iterable<IntKeyMap.KeyValue<Object>> entries() {
			return Collections.emptySet();
		}

		@Override
		public final Set<Map.Entry<Integer, Object>> entrySet() {
			return Collections.emptySet();
		}

		@Override
		public final Object get(int i) {
			return null;
		}

		@Override
		public final Object get(Object obj) {
			return null;
		}

		@Override
		public final boolean isEmpty() {
			return true;
		}

		@Override
		public final Set<Integer> keySet() {
			return Collections.emptySet();
		}

		@Override
		public final void putAll(Map map) {
			throw new UnsupportedOperationException();
		}

		/**
		 * This reports a missing key by returning null, as remove(Object) does, rather than
		 * throwing.
		 */
		@Override
		public final Object remove(int i) {
			return null;
		}

		@Override
		public final Object remove(Object obj) {
			return null;
		}

		@Override
		public final int size() {
			return 0;
		}

		@Override
		public final Collection<Object> values() {
			return Collections.emptyList();
		}
	}
}
