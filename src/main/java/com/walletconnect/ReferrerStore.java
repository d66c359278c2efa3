package com.walletconnect;

import ir.metrix.referrer.ReferrerData;

import java.util.HashMap;
import java.util.Map;

/**
 * The Metrix SDK's referrer store (the SDK is not served): the data each store reported, and which
 * stores have reported, keyed by the source's name; kept in memory for the life of the process.
 */
public final class ReferrerStore {
    public final Map<String, ReferrerData> data = new HashMap<>();
    /**
     * Only ever set to TRUE here; a missing key means the source has not reported.
     */
    public final Map<String, Boolean> captured = new HashMap<>();
    /** The same map as captured, under the other name the copies read. */
    public final Map<String, Boolean> capturedStatus = captured;

    /**
     * A later report from the same source replaces its data; the flag stays true.
     */
    public final void store(ReferrerSourceType sourceType, ReferrerData referrerData) {
        data.put(sourceType.name(), referrerData);
        captured.put(sourceType.name(), Boolean.TRUE);
    }

    /** The data of every store that has reported, in no set order. */
    public final java.util.ArrayList<ReferrerData> getReferrers() {
        // A new list on each call, so changing it leaves the map untouched.
        return new java.util.ArrayList<>(data.values());
    }
}
