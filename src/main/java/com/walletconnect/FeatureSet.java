package com.walletconnect;

/** Jackson's JacksonFeature: a feature with a default state and a bit mask. */
public interface FeatureSet {
    boolean isEnabledByDefault();

    /**
     * A single bit, so features combine into one int with OR.
     */
    int getMask();
}
