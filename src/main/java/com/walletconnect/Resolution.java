package com.walletconnect;

/** What a Resolver resolves an Address to; no member of it is called. */
public interface Resolution {
}
