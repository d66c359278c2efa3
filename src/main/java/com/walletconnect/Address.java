package com.walletconnect;

/** What a Resolver resolves; no member of it is called. */
public interface Address {
}
