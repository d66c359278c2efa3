package com.walletconnect;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's Firebase analytics handle, made lazily by App.getAnalytics(). */
public final class m51 {
    public final FirebaseAnalytics analytics;

    public m51(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }
}
