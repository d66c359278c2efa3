package com.walletconnect;

/** An entry of an EntryCollection; no member of it is read. */
public interface Entry {
}
