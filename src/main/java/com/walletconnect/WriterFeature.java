/*
 * Writer feature flags, each off by default, whose mask is a single bit at its ordinal: 1 for the
 * first and 2 for the second.
 */
package com.walletconnect;

public enum WriterFeature implements FeatureSet
{
    CAN_WRITE_BINARY_NATIVELY,

    CAN_WRITE_FORMATTED_NUMBERS;

    public final boolean enabledByDefault;
    public final int mask;

    private WriterFeature() {
        enabledByDefault = false;
        mask = (1 << ordinal());
    }

    @Override
    public boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    @Override
    public int getMask() {
        return mask;
    }

}
