package com.walletconnect;

/** Where a keyed request failed; KeyedRequestBase keeps it. */
public interface RequestSource {
}
