package com.walletconnect

import com.walletconnect.web3.wallet.client.Wallet

/** respondSessionRequest's success callback for a signed WalletConnect transaction: logs the answer sent. */
object SuccessCallback : (Wallet.Params.SessionRequestResponse) -> Unit {
    /**
     * One shared object; it only logs and changes no state.
     */
    override fun invoke(response: Wallet.Params.SessionRequestResponse) {
        AppLogger.log("sendWCTransaction responded $response")
    }
}
