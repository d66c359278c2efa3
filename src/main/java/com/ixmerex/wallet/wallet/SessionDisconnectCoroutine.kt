/*
 * Marks the shared wallet view model as signing, asks the wallet client to drop each active
 * session, then dismisses the sheet; WalletSelectStateHandler launches it in the sheet's lifecycle
 * scope.
 */
package com.ixmerex.wallet.wallet

import com.walletconnect.AppLogger
import com.walletconnect.web3.wallet.client.Wallet
import com.walletconnect.web3.wallet.client.Web3Wallet
import kotlinx.coroutines.delay

// Disconnects every active session, then closes the sheet after a short pause
suspend fun sessionDisconnectCoroutine(selectActivieWalletBottomSheet: SelectActivieWalletBottomSheet) {
    // Set before any request is sent and not reset here.
    selectActivieWalletBottomSheet.viewModel.isSigning.value = true
    val sessions = Web3Wallet.getListOfActiveSessions()
    for (session in sessions) {
        val params = Wallet.Params.SessionDisconnect(session.topic)
        val onSuccess = { it: Wallet.Params.SessionDisconnect -> AppLogger.log("disconnected $it") }
        val onError = { error: Wallet.Model.Error -> AppLogger.log("disconnect error $error") }
        // The request reports back through callbacks and the loop does not wait for them, so
        // dismissal follows the fixed 500 ms pause whatever the outcome; with no sessions it still
        // waits, then dismisses.
        Web3Wallet.disconnectSession(params, onSuccess, onError)
    }
    delay(500)
    selectActivieWalletBottomSheet.dismiss()
}
