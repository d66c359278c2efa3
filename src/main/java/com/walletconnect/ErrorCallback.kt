package com.walletconnect

import com.walletconnect.web3.wallet.client.Wallet

/** respondSessionRequest's error callback for a signed WalletConnect transaction: logs why the answer failed. */
object ErrorCallback : (Wallet.Model.Error) -> Unit {
    override fun invoke(error: Wallet.Model.Error) {
        // Only logs; the user is not told and nothing is retried here.
        AppLogger.log("sendWCTransaction respond error ${error.throwable.message}")
    }
}
