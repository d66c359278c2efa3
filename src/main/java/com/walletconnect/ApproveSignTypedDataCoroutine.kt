package com.walletconnect

import android.os.Bundle
import android.widget.Toast
import com.ixmerex.wallet.App
import com.ixmerex.wallet.walletconnect.SignWCFragment
import io.ixmerex.R

suspend fun SignWCFragment.approveSignTypedData(signedData: String) {
    runCatching {
        onSignStarted()
        sessionRequest.approve(signedData)
    }
        .mapCatching {
            App().analytics.firebaseAnalytics.logEvent("success_sign_trx",Bundle())
            moveBackIfPairingMatches()
            Toast.makeText(requireContext(), getString(R.string.signed), Toast.LENGTH_LONG).show()
            dismiss()
        }.onFailure { e ->
            Logger.log("sign_typed_data_exception: $e")
            App().analytics.logSignTransactionError(sessionRequest.c?.name?:"","signTypedDataError:"+e.message)
            // Failures with no message are logged but show nothing.
            e.message?.let { requireContext().showMessage(it) }
        }
}
