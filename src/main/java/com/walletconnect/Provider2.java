package com.walletconnect;

/** A keyed provider, as ProviderRegistry files them (Metrix's stamps extend it). */
public abstract class Provider2 {
    /**
     * The key ProviderRegistry files this provider under.
     */
    public abstract String getKey();

    /** Writes this provider's data (the Metrix stamps write JSON). */
    public abstract void writeJson(com.squareup.moshi.Moshi moshi, com.squareup.moshi.JsonWriter writer);
}
