/*
 * Bundles an Android Context and LocationManager with a mutable record of the last location fix.
 * The static instance field can hold one shared provider.
 */
package com.walletconnect;

import android.content.Context;
import android.location.LocationManager;

public final class LocationProvider {
    public static LocationProvider instance;

    public final LocationManager locationManager;
    public final Context context;
    public final LastFix lastFix = new LastFix();

    public LocationProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Mutable holder with no synchronization. A new one starts with hasFix false and
     * timestampMillis 0, the Java defaults.
     */
    public static final class LastFix {
        public boolean hasFix;
        public long timestampMillis;
    }
}
