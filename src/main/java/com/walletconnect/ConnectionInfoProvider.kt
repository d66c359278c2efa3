/*
 * Builds the connection part of a stamp as a key-value map. getData gets the network helper from
 * the component registry and checks the needed runtime permissions. It then sorts the active
 * network by transport into a NetworkState: Wi-Fi with router BSSID, cellular with type,
 * generation, operator codes and GSM cell, VPN, Ethernet or not connected. That state is turned
 * into a map whose keys depend on the variant chosen. A missing permission or a failed lookup
 * turns single fields into null or "unknown" rather than failing the call.
 */
package com.walletconnect

import android.content.pm.PackageManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import android.os.Build
import android.telephony.CellInfoGsm
import android.telephony.TelephonyManager
import android.telephony.gsm.GsmCellLocation
import ir.metrix.internal.MetrixException

object ConnectionInfoProvider : Stamp.StampDataProvider() {
    override val typeName = "connection"

    override fun getData(): Map<String, Any?> {
        // Stays Unknown when ACCESS_NETWORK_STATE is denied, when an exception is caught below, or
        // when the active network has none of the four transports tested.
        var networkState: NetworkState = NetworkState.Unknown
        // This is outside the try block, so a missing core component reaches the caller as an
        // exception instead of giving an Unknown state.
        val coreComponent = ComponentRegistry.getComponent(CoreComponent::class.java)
            ?: throw MetrixException("Error trying to retrieve core component in stamp data provider")
        val helper = coreComponent.networkInfoHelper()
        val context = helper.context
        try {
            if (context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED) {
                val sdkInt = Build.VERSION.SDK_INT
                val connectivityManager = helper.connectivityManager
                if (connectivityManager != null) {
                    // A null capabilities result, as when there is no active network, is reported
                    // as NotConnected.
                    val capabilities = connectivityManager.getNetworkCapabilities(helper.connectivityManager?.activeNetwork)
                    if (capabilities != null) {
                        // Transports are tested in the order Wi-Fi, cellular, VPN, Ethernet, so a
                        // network that has both Wi-Fi and VPN transports is reported as Wifi.
                        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            // transportInfo is only read from Q on; on earlier releases wifiInfo
                            // is null.
                            val wifiInfo = if (sdkInt >= Build.VERSION_CODES.Q) capabilities.transportInfo as? WifiInfo else null
                            var bssid: String? = null
                            // From S the BSSID comes from the capabilities' WifiInfo. Below S it
                            // comes from WifiManager, and only when ACCESS_WIFI_STATE is granted;
                            // otherwise it stays null.
                            if (sdkInt >= Build.VERSION_CODES.S) {
                                bssid = wifiInfo?.bssid
                            } else if (context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE") == PackageManager.PERMISSION_GRANTED) {
                                bssid = helper.wifiManager?.connectionInfo?.bssid
                            }
                            networkState = NetworkState.Wifi(bssid)
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                            // Without READ_PHONE_STATE, both type and generation are reported as
                            // unknown.
                            val (networkType, networkGeneration) =
                                if (context.checkCallingOrSelfPermission("android.permission.READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                                    "unknown" to "unknown"
                                } else {
                                    // From R dataNetworkType is used, before that networkType. A
                                    // null telephony manager gives null, which falls through to
                                    // the unknown branch.
                                    val dataNetworkType = if (sdkInt >= Build.VERSION_CODES.R) {
                                        helper.telephonyManager?.dataNetworkType
                                    } else {
                                        helper.telephonyManager?.networkType
                                    }
                                    // Maps the integer type to a name and a generation. For
                                    // example, 13 gives lte and 4g, and 20 gives nr and 5g. Any
                                    // value not listed gives unknown for both.
                                    when (dataNetworkType) {
                                        1 -> "gprs" to "2g"
                                        2 -> "edge" to "2g"
                                        3 -> "umts" to "3g"
                                        4 -> "cdma" to "2g"
                                        5 -> "evdo_0" to "3g"
                                        6 -> "evdo_a" to "3g"
                                        7 -> "1xrtt" to "2g"
                                        8 -> "hsdpa" to "3g"
                                        9 -> "hsupa" to "3g"
                                        10 -> "hspa" to "3g"
                                        11 -> "iden" to "2g"
                                        12 -> "evdo_b" to "3g"
                                        13 -> "lte" to "4g"
                                        14 -> "ehrpd" to "3g"
                                        15 -> "hspap" to "3g"
                                        16 -> "gsm" to "2g"
                                        17 -> "scdma" to "3g"
                                        18 -> "iwam" to "4g"
                                        19 -> "lte_ca" to "4g"
                                        20 -> "nr" to "5g"
                                        else -> "unknown" to "unknown"
                                    }
                                }

                            // Any throw while reading telephony state is caught and treated as no
                            // operator.
                            val networkOperator: String? = try {
                                // No phone radio, an absent SIM or an empty operator string all
                                // give null, which leaves mnc and mcc null.
                                if (helper.telephonyManager?.phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                                    null
                                } else if (helper.telephonyManager?.simState == TelephonyManager.SIM_STATE_ABSENT) {
                                    null
                                } else {
                                    helper.telephonyManager?.networkOperator?.takeIf { it.isNotEmpty() }
                                }
                            } catch (e: Throwable) {
                                null
                            }

                            // The operator code starts with the 3-digit MCC, followed by the MNC
                            val (mnc, mcc) = if (networkOperator == null) {
                                Pair<Int?, Int?>(null, null)
                            } else {
                                // Each half is parsed on its own, so one bad half does not drop
                                // the other. For example, "43211" gives mcc 432 and mnc 11. A
                                // 3-character string makes substring(3) empty, so only mnc is
                                // null. A string shorter than 3 characters throws in both parses,
                                // so both are null.
                                val parsedMnc: Int? = try {
                                    networkOperator.substring(3).toInt()
                                } catch (e: Throwable) {
                                    null
                                }
                                val parsedMcc: Int? = try {
                                    networkOperator.substring(0, 3).toInt()
                                } catch (e: Throwable) {
                                    null
                                }
                                // The order is mnc then mcc, to match the destructuring above.
                                Pair(parsedMnc, parsedMcc)
                            }

                            // Cell id and area code need coarse or fine location permission.
                            // Without either, or on any throw, both are null.
                            val (gsmCid, gsmLac) = try {
                                if (context.checkCallingOrSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                                    || context.checkCallingOrSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
                                ) {
                                    // Takes the first GSM cell reported. An empty list makes
                                    // get(0) throw, and the catch below turns that into a null
                                    // pair.
                                    val gsmIdentity = helper.telephonyManager?.allCellInfo
                                        ?.filterIsInstance<CellInfoGsm>()
                                        ?.get(0)
                                        ?.cellIdentity
                                    var cid: Int? = gsmIdentity?.cid
                                    var lac: Int? = gsmIdentity?.lac
                                    // Falls back to cellLocation only when the GSM identity gave
                                    // neither value. If cellLocation is null or not a
                                    // GsmCellLocation, the cast throws and both end up null.
                                    if (cid == null && lac == null) {
                                        val location = helper.telephonyManager?.cellLocation as GsmCellLocation
                                        cid = location.cid
                                        lac = location.lac
                                    }
                                    Pair(cid, lac)
                                } else {
                                    Pair<Int?, Int?>(null, null)
                                }
                            } catch (e: Throwable) {
                                Pair<Int?, Int?>(null, null)
                            }

                            networkState = NetworkState.Cellular(networkType, networkGeneration, mnc, mcc, gsmCid, gsmLac)
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                            networkState = NetworkState.Vpn
                        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                            networkState = NetworkState.Ethernet
                        }
                    } else {
                        networkState = NetworkState.NotConnected
                    }
                } else {
                    networkState = NetworkState.NotConnected
                }
            }
        } catch (e: Exception) {
            // Logged and swallowed. Each branch assigns networkState only as its last step, so a
            // throw inside a branch leaves it Unknown.
            AppLogger2.logger.c("Utils", "Failed to get network type in NetworkInfoHelper", e)
        }

        // connectionType is written for every state. The extra keys below are added only for
        // Cellular and Wifi.
        val data = mutableMapOf<String, Any?>("connectionType" to networkState.connectionType)
        when (networkState) {
            is NetworkState.Cellular -> {
                data["networkType"] = networkState.networkType
                // Always true for a cellular state.
                data["dataAvailability"] = true
                data["networkGeneration"] = networkState.networkGeneration
                data["mnc"] = networkState.mnc
                data["mcc"] = networkState.mcc
                data["gsmCid"] = networkState.gsmCid
                data["gsmLac"] = networkState.gsmLac
            }
            is NetworkState.Wifi -> data["wifiRouterBSSId"] = networkState.bssid
            else -> {}
        }
        return data
    }

}
