/*
 * Abstract generic list type that adds no members to BaseList.
 */
package com.walletconnect;

public abstract class ElementList<E> extends BaseList<E> {}
