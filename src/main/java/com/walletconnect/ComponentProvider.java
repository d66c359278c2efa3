package com.walletconnect;

/** What ProviderSource.provider() supplies; no member of it is called. */
public interface ComponentProvider {
}
