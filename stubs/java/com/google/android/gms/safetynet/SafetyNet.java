package com.google.android.gms.safetynet;

import android.app.Activity;

/**
 * Stand-in for Google Play services' SafetyNet (play-services-safetynet), which needs Google's servers and Play
 * services on the device: only the reCAPTCHA check the login and sign-up pages call. The real AAR is left out of
 * the bridges so that these are the only SafetyNet classes.
 */
public final class SafetyNet {
    private SafetyNet() {
    }

    public static SafetyNetClient getClient(Activity activity) {
        return new SafetyNetClient();
    }
}
