package com.walletconnect

import com.ixmerex.wallet.App

/** The app's analytics handle (App.getAnalytics()), under the name the switch listeners log events through. */
fun appEventLogger(): m51 = App().getAnalytics()

/** The same analytics handle, as the wallet sheets reach it. */
object WalletTracker {
    @JvmStatic
    fun getAnalytics(): m51 = App().getAnalytics()

    // The same object as getAnalytics(), typed as AnalyticsHolder; no separate holder is made.
    @JvmStatic
    fun getAnalyticsHolder(): AnalyticsHolder = getAnalytics()
}
