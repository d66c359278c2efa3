package com.walletconnect;

import kotlin.collections.AbstractMutableList;

/** kotlin.collections.AbstractMutableList under the name the copies use. */
public abstract class ListBase<E> extends AbstractMutableList<E> {
}
