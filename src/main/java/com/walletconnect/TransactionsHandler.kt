package com.walletconnect

/** Logs each state of an asset's transaction history as it arrives. */
object TransactionsHandler {
    @JvmField
    val onResult: (Resource<*>) -> Unit = { state ->
        when (state) {
            is Resource.Loading -> AppLogger.log("transactions loading")
            is Resource.Success -> AppLogger.log("transactions ${state.data}")
            is Resource.Error -> AppLogger.log("transactions error ${state.message}")
        }
    }
}
