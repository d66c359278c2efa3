package com.walletconnect;

/** A keyed provider, as ProviderRegistry files them (Metrix's stamps extend it). */
public abstract class Provider2 {
    public abstract String getKey();
}
