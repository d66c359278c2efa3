package com.walletconnect;

/** Where PairHolder's values come from; no member of it is called. */
public interface ValueSource {
}
