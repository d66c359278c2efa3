/*
 * Opens a Tron wallet from the trimmed key, fetches the account, and emits its string form, so
 * collectors get text rather than the response object.
 */
package com.walletconnect

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

/** Emits [Resource.Loading] then [Resource.Success] with the Tron account as text or [Resource.Error]. */
internal suspend fun FlowCollector<Resource<Any>>.tronAccountFlow(
    repository: WalletRepositoryImpl,
    walletKey: String,
    address: String
) {
    emit(Resource.Loading)
    try {
        val wallet = repository.getTronWallet(walletKey.trim())
        val resp = wallet.getTronAccount(address)
        Log.e(repository.TAG, "getTronAccount response $resp")
        wallet.close()
        // The wallet is already closed here, so only the string copy leaves this function.
        emit(Resource.Success(resp.toString()))
    } catch (e: Exception) {
        Log.e(repository.TAG, "getTronAccount error ${e.message}")
        // Falls back to a fixed message when localizedMessage is null.
        emit(Resource.Error(e.localizedMessage ?: "Error in getTronAccount"))
    }
}
