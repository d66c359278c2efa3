/*
 * Immutable pair of an advertising id and a nullable limit-tracking flag. Equality, hashing and
 * the text form are all based on both fields, and the no-argument constructor leaves both null.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for the advertising id and the limit-ad-tracking flag.
 */
public final class AdvertisingInfo {

    public final String advertisingId;
    public final Boolean isLimitAdTrackingEnabled;

    public AdvertisingInfo() {
        this(null, null);
    }

    public AdvertisingInfo(String advertisingId, Boolean isLimitAdTrackingEnabled) {
        this.advertisingId = advertisingId;
        this.isLimitAdTrackingEnabled = isLimitAdTrackingEnabled;
    }

    /**
     * Both fields are compared through Intrinsics.areEqual, which tolerates nulls, so two
     * instances whose fields are both null are equal.
     */
    @Override
    public final boolean equals(Object p) {
        if (this == p) return true;
        if (!(p instanceof AdvertisingInfo)) return false;
        AdvertisingInfo that = (AdvertisingInfo) p;
        if (!Intrinsics.areEqual(advertisingId, that.advertisingId)) return false;
        return Intrinsics.areEqual(isLimitAdTrackingEnabled, that.isLimitAdTrackingEnabled);
    }

    /**
     * Agrees with equals: a null field counts as 0, and the result is 31 * hash(id) + hash(flag),
     * so two null fields give 0.
     */
    @Override
    public final int hashCode() {
        int result = advertisingId == null ? 0 : advertisingId.hashCode();
        result = 31 * result + (isLimitAdTrackingEnabled == null ? 0 : isLimitAdTrackingEnabled.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AdvertisingInfo(advertisingId=" + advertisingId + ", isLimitAdTrackingEnabled=" + isLimitAdTrackingEnabled + ")";
    }
}
