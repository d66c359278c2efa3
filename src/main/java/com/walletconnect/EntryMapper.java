package com.walletconnect;

/** The cache PairHolder hands back after putting an entry; no member of it is called. */
public interface EntryMapper {
}
