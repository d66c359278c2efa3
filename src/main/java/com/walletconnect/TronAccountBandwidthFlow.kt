/*
 * Opens a Tron wallet from the trimmed key, reads the account's resource figures, and reports the
 * remaining free bandwidth. The wallet is closed once the response arrives. Any exception becomes
 * a single Error emission.
 */
package com.walletconnect

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/** Emits [Resource.Loading] then [Resource.Success] with free bandwidth (Long) or [Resource.Error]. */
internal suspend fun FlowCollector<Resource<Any>>.tronAccountBandwidthFlow(
    repository: WalletRepositoryImpl,
    walletKey: String,
    address: String
) {
    emit(Resource.Loading)
    try {
        val wallet = repository.getTronWallet(walletKey.trim())
        val resp = wallet.getTronAccountResource(address)
        Log.e(repository.TAG, "getTronAccountResource response $resp")
        wallet.close()
        // For example, freeNetLimit 1500 and freeNetUsed 400 give 1100. The result is not clamped,
        // so usage above the limit yields a negative value.
        val bandwidth = resp.freeNetLimit - resp.freeNetUsed
        emit(Resource.Success(bandwidth))
    } catch (e: Exception) {
        Log.e(repository.TAG, "getTronAccountBandwidth error ${e.message}")
        // If localizedMessage is null, a fixed text naming the call is used instead.
        emit(Resource.Error(e.localizedMessage ?: "Error in getTronAccountBandwidth"))
    }
}
