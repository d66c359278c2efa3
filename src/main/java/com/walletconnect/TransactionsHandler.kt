package com.walletconnect

/** Logs each state of an asset's transaction history as it arrives. */
object TransactionsHandler {
    /**
     * JvmField lets Java read the lambda as a plain static field; it only logs and keeps no state.
     */
    @JvmField
    val onResult: (Result<*>) -> Unit = { state ->
        when (state) {
            is Result.Loading -> AppLogger.log("transactions loading")
            is Result.Success -> AppLogger.log("transactions ${state.data}")
            is Result.Error -> AppLogger.log("transactions error ${state.message}")
        }
    }
}
