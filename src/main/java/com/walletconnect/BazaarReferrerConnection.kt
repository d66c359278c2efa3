/*
 * Links the app to the Cafebazaar referrer provider: connect binds the Bazaar referrer service
 * when it resolves, and otherwise registers a broadcast-based connection with ClientReceiver.a.
 * disconnect reads referrer data through the connection that connect stored. It hands that data,
 * or a failure, to the listener, then releases what connect registered and returns state to
 * DISCONNECTED.
 */
package com.walletconnect

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import ir.metrix.referrer.ReferrerData
import ir.metrix.referrer.cafebazaar.communicators.broadcast.ClientReceiver

class BazaarReferrerConnection(val appContext : Context) {
    /**
     * Declared lateinit but assigned in init, so it is set before any method runs.
     */
    lateinit var state : ConnectionState
    var connection : ReferrerConnection? = null
    var listener : ReferrerListener? = null

    init {
        this.state = ConnectionState.DISCONNECTED
    }

    fun disconnect() {
        // State is forced to CONNECTED here, so the fetch below only depends on connection being
        // non-null.
        state = ConnectionState.CONNECTED
        val fetcher = ReferrerFetcher(this)
        val referrerData: ReferrerData? = if (state == ConnectionState.CONNECTED && connection != null) {
            fetcher.invoke()
        } else {
            val logger = Logging.logger
            logger.log(logger.LogItem("Cafebazaar service was not connected on usage.", listOf("Referrer", "Cafebazaar"),
                LogLevel.ERROR, data = emptyMap()))
            null
        }
        referrerData?.let { data ->
            listener?.onReferrer(data)
            data.c?.also {
                connection?.onDuration(it)
            }
            // Returning Unit keeps the let result non-null, so onFailure runs only when
            // referrerData is null.
            Unit
        } ?: listener?.onFailure()
        // Undoes whichever registration connect made, unbinding the service or removing the
        // receiver from ClientReceiver.a.
        this.connection?.also {
            when (it) {
                is ServiceConnectionImpl -> it.appContext.unbindService(it)
                is ReceiverConnectionImpl -> ClientReceiver.a.remove(it)
            }
        }
        state = ConnectionState.DISCONNECTED
    }

    fun connect() {
        state = ConnectionState.CONNECTING
        val serviceConnection = ServiceConnectionImpl(appContext, ReferrerCallback(this))
        val serviceIntent = Intent("com.cafebazaar.referrer.BIND").apply {
            component = ComponentName("com.farsitel.bazaar",
                "com.farsitel.bazaar.referrerprovider.ReferrerProviderServiceImpl")
        }
        val context = serviceConnection.appContext
        val services = context.packageManager.queryIntentServices(serviceIntent, 0)
        // Only the first resolved service is checked; it must come from the Bazaar package and
        // have a class name, or binding is skipped.
        val resolveInfo = if (services.isNotEmpty()) services.first() else null
        val serviceInfo = resolveInfo?.serviceInfo
        val bound = if (serviceInfo != null && "com.farsitel.bazaar" == serviceInfo.packageName && serviceInfo.name != null) {
            context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        } else {
            false
        }
        // bound is false when the service is missing, foreign, or bindService refuses; each case
        // falls through to the broadcast path.
        if (bound) {
            connection = serviceConnection
            return
        }
        // The service could not be bound, so listen for broadcasts instead
        val receiverConnection = BroadcastReceiverConnection(appContext, ReceiverCallback(this, 1))
        ClientReceiver.a.add(receiverConnection)
        connection = receiverConnection
    }

    @Suppress("unused")
    enum class ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED
    }
}
