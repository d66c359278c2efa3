/*
 * Abstract list base that adds nothing to ListBase and passes the element type E through
 * unchanged.
 */
package com.walletconnect;

public abstract class BaseCollection<E> extends ListBase<E> {}
