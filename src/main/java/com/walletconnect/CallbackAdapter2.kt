/*
 * Bundles several unrelated single-method callbacks into one class. Each method casts initialValue
 * to the type its interface needs: a deferred analytics proxy, a wallet-connect fragment, a menu
 * fragment, a one-argument function or a client health metrics store. A method whose cast does not
 * match the held value throws ClassCastException, so each instance can be used only through the
 * interface it was built for.
 */
package com.walletconnect

import android.os.Bundle
import android.widget.Toast
import com.journeyapps.barcodescanner.ScanIntentResult as ScanResult
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.ixmerex.wallet.App
import com.ixmerex.wallet.MainActivity
import com.ixmerex.wallet.menu.MenuAdapter
import com.ixmerex.wallet.menu.MenuFragment
import com.ixmerex.wallet.wallet.WalletConnectFragment

// Shared callback; what initialValue holds depends on the interface it is used through
class CallbackAdapter2(val initialValue: Any?) : ResultCallback,
    MenuAdapter.MenuCallback, ValueCallback, SynchronizationGuard.CriticalSection<Any?>, AnalyticsEventLogger {

    /**
     * Forwards the event unchanged to the logger held by the proxy.
     */
    override fun logEvent(name: String, params: Bundle?) {
        return (initialValue as AnalyticsDeferredProxy).analyticsEventLogger.logEvent(name, params)
    }

    override fun onResult(result: Any?) {
        val walletConnectFragment = initialValue as WalletConnectFragment
        val scanResult = result as ScanResult
        val code = scanResult.contents
        // Null contents means the scan produced no code, as when the user cancels, so only a toast
        // is shown.
        if (code == null) {
            Toast.makeText(walletConnectFragment.requireContext(), "Cancelled", Toast.LENGTH_LONG).show()
        } else {
            // The scanned URI is stored on the fragment first, and the connection is then started
            // from that stored value.
            walletConnectFragment.connectionUri = code
            (walletConnectFragment.requireActivity() as MainActivity).startWalletConnect(walletConnectFragment.connectionUri!!)

            // The analytics event is logged with an empty bundle only after the connection has
            // been started.
            val m = App().getAnalytics()
            (m.analytics as FirebaseAnalytics).logEvent("scan_wallet_connect", Bundle())
        }
    }

    /**
     * Only logs the theme state currently stored in the menu fragment's preferences.
     */
    override fun b() {
        val menuFragment = initialValue as MenuFragment
        AppLogger.log("theme clicked " + menuFragment.sharedPrefs.themeState)
    }

    override fun call(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val function = initialValue as (Any?) -> Any?
        function.invoke(value)
    }

    /**
     * Runs under the synchronization guard and returns the client metrics loaded from the store.
     */
    override fun execute(): Any? {
        return (initialValue as ClientHealthMetricsStore).loadClientMetrics()
    }

}
