package com.ixmerex.wallet.wallet

import com.walletconnect.ic5
import com.walletconnect.jc5
import com.walletconnect.sign.client.SignClient
import kotlinx.coroutines.delay

// Disconnects every active session, then closes the sheet after a short pause
suspend fun sessionDisconnectCoroutine(selectActivieWalletBottomSheet: SelectActivieWalletBottomSheet) {
    // Marks signing in progress before disconnects start; nothing here resets it.
    selectActivieWalletBottomSheet.viewModel.isSigning.value = true
    val sessions = SignClient.getListOfActiveSessions()
        .map { com.walletconnect.web3.wallet.client.a.c(it) }
    for (session in sessions) {
        val params = com.walletconnect.web3.wallet.client.c.c_2(session.b)
        val onSuccess = ic5.c
        val onError = jc5.c
        SignClient.disconnect(
            com.walletconnect.sign.client.b.c(params.a),
            com.walletconnect.web3.wallet.client.f(onSuccess, params),
            com.walletconnect.web3.wallet.client.g(onError)
        )
    }
    // The disconnect calls are not awaited; the pause only gives them time before the sheet
    // closes.
    delay(500)
    selectActivieWalletBottomSheet.dismiss()
}
