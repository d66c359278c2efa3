package com.walletconnect;

/** The owner PairHolder keeps beside its cache; no member of it is called. */
public interface CacheOwner {
}
