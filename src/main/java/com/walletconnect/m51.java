package com.walletconnect;

import com.google.firebase.analytics.FirebaseAnalytics;

/** The app's Firebase analytics handle, made lazily by App.getAnalytics(): the shrunk name of AnalyticsHolder, whose events it logs too. */
public final class m51 extends AnalyticsHolder {
    public final FirebaseAnalytics analytics;

    public m51(FirebaseAnalytics analytics) {
        // The base class and this field hold the same analytics instance.
        super(analytics);
        this.analytics = analytics;
    }

    // The names the screens and listeners reach this analytics under (the wallet screens).
    public FirebaseAnalytics getFirebase() {
        return analytics;
    }

    public FirebaseAnalytics getFirebaseAnalytics() {
        return analytics;
    }

    /**
     * Name and params go to Firebase unchanged, with no keys added.
     */
    public void logEvent(String name, android.os.Bundle params) {
        analytics.logEvent(name, params);
    }

    /** A failed send: the token, its network and the error. */
    public void trackSend(String symbol, String network, String message) {
        // A null argument is stored as a null value, and the event is still logged.
        android.os.Bundle params = new android.os.Bundle();
        params.putString("token", symbol);
        params.putString("network", network);
        params.putString("error", message);
        analytics.logEvent("send_token_error", params);
    }

    /** The success sheet of a send was shown. */
    public void setSuccessesSendAssetScreen(String symbol, String network) {
        // Uses the same token and network keys as send_token_error, so both events can be grouped
        // by them.
        android.os.Bundle params = new android.os.Bundle();
        params.putString("token", symbol);
        params.putString("network", network);
        analytics.logEvent("success_send_token", params);
    }

    /** A custom token was added to the wallet's list. */
    public void addCustomToken(String network, String symbol) {
        // Network comes first here, unlike the send methods; the bundle keys, not the argument
        // order, label the values.
        android.os.Bundle params = new android.os.Bundle();
        params.putString("network", network);
        params.putString("token", symbol);
        analytics.logEvent("add_custom_token", params);
    }
}
