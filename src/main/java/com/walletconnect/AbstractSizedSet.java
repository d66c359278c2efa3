/*
 * AbstractSet whose size() is locked to return getSize(); subclasses must supply getSize and add.
 */
package com.walletconnect;

import java.util.AbstractSet;
import java.util.Set;

public abstract class AbstractSizedSet<E> extends AbstractSet<E> implements Set<E>, MutableSetMarker {

	@Override
	public abstract boolean add(E element);

	public abstract int getSize();

	@Override
	public final int size() {
		return getSize();
	}
}
