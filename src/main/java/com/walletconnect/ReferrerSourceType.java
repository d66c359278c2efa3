package com.walletconnect;

/** The app stores whose referrer APIs the Metrix SDK asks (the SDK is not served). */
public enum ReferrerSourceType {
    /**
     * name() is the key in ReferrerStore's maps, so renaming a constant changes its key.
     */
    GOOGLE_PLAY,
    CAFE_BAZAAR
}
