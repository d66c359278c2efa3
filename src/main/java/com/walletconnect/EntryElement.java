package com.walletconnect;

/** Supertype of EntryCollection; it declares no members. */
public interface EntryElement {
}
