/*
 * Sends app events to Firebase Analytics, each as a named event with a Bundle of string
 * parameters. The holder keeps the analytics object untyped and casts it on each logging call.
 */
package com.walletconnect;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public class AnalyticsHolder {

    /**
     * Typed Object, so each log method casts it to FirebaseAnalytics; an instance built through
     * the Object constructor with any other type throws ClassCastException at its first log call.
     */
    public final Object analytics;

    public AnalyticsHolder(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    public final void logThemeChange(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("theme", str);
        ((FirebaseAnalytics) this.analytics).logEvent("change_dark_light", bundle);
    }

    public final void logLanguageChange(String str) {
        Bundle bundle = new Bundle();
        bundle.putString("lang", str);
        ((FirebaseAnalytics) this.analytics).logEvent("change_lang", bundle);
    }

    public final void logApproveWalletError(String str, String str2) {
        // Kotlin's null check throws before any Bundle is built when the error is null; the dapp
        // name is not checked and may be null.
        Intrinsics.checkNotNullParameter(str2, "error");
        Bundle bundle = new Bundle();
        bundle.putString("dapp", str);
        bundle.putString("error", str2);
        ((FirebaseAnalytics) this.analytics).logEvent("error_approve_wallet", bundle);
    }

    public final void logSendTokenError(String str, String str2, String str3) {
        // Network and message must be non-null; the token name is not checked and may be null.
        Intrinsics.checkNotNullParameter(str2, "network");
        Intrinsics.checkNotNullParameter(str3, "errorMessage");
        Bundle bundle = new Bundle();
        bundle.putString("token", str);
        bundle.putString("network", str2);
        bundle.putString("error_message", str3);
        ((FirebaseAnalytics) this.analytics).logEvent("error_send_token", bundle);
    }

    public final void logSignTransactionError(String str, String str2) {
        Intrinsics.checkNotNullParameter(str2, "error");
        Bundle bundle = new Bundle();
        bundle.putString("dapp", str);
        bundle.putString("error", str2);
        ((FirebaseAnalytics) this.analytics).logEvent("error_sign_trx", bundle);
    }

    public AnalyticsHolder(Object obj) {
        this.analytics = obj;
    }
}
