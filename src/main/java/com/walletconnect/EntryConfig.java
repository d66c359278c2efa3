package com.walletconnect;

/** The configuration of an EntryCollection; no member of it is read. */
public interface EntryConfig {
}
