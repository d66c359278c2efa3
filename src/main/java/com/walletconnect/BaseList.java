package com.walletconnect;

/** Supertype of ElementList; it declares no members. */
public abstract class BaseList<E> {
}
