package com.walletconnect

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager

/** The Metrix SDK's stamps (the SDK is not served): named groups of device data sent with its messages. */
object Stamp {
    /** A stamp whose data is a map built on request. */
    abstract class StampDataProvider {
        abstract val typeName: String

        abstract fun getData(): Map<String, Any?>
    }
}

/** The Metrix SDK's component lookup, on the components InitializerRegistry files. */
object ComponentRegistry {
    fun <T> getComponent(componentClass: Class<T>): T? {
        // Null when nothing is registered for the class.
        val component = InitializerRegistry.getInitializer(componentClass) ?: return null
        // An object of another type also gives null instead of throwing ClassCastException.
        return if (componentClass.isInstance(component)) componentClass.cast(component) else null
    }
}

/** The Metrix SDK's core component, as the stamps reach its network helper. */
interface CoreComponent : Capability {
    fun networkInfoHelper(): NetworkInfoHelper
}

/** The system services the Metrix connection stamp reads; each is null where the device lacks it. */
class NetworkInfoHelper(val context: Context) {
    val connectivityManager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    val wifiManager: WifiManager?
        get() = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager

    val telephonyManager: TelephonyManager?
        get() = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
}

/** The network the device is on, as the Metrix connection stamp reports it. */
sealed class NetworkState(val connectionType: String) {
    object Unknown : NetworkState("unknown")
    object NotConnected : NetworkState("none")
    object Vpn : NetworkState("vpn")
    object Ethernet : NetworkState("ethernet")
    /**
     * bssid may be null when the device does not report it.
     */
    class Wifi(val bssid: String?) : NetworkState("wifi")
    /**
     * Each cell id is nullable and stays null when the device does not report it.
     */
    class Cellular(
        val networkType: String,
        val networkGeneration: String,
        val mnc: Int?,
        val mcc: Int?,
        val gsmCid: Int?,
        val gsmLac: Int?,
    ) : NetworkState("cellular")
}
