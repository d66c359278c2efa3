package com.walletconnect;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's Firebase analytics handle, made lazily by App.getAnalytics(). */
public final class m51 {
    public final FirebaseAnalytics analytics;

    public m51(FirebaseAnalytics analytics) {
        this.analytics = analytics;
    }

    // The named events the menu and WalletConnect screens log (AnalyticsHolder builds their bundles).
    public void logLanguageChange(String language) {
        new AnalyticsHolder(analytics).logLanguageChange(language);
    }

    public void logSignTransactionError(String dapp, String error) {
        new AnalyticsHolder(analytics).logSignTransactionError(dapp, error);
    }
}
