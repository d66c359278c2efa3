/*
 * Approves a pending typed-data signing request by sending the signed data through sessionRequest,
 * then logs a success event, moves back if pairing matches, shows a toast and dismisses the
 * fragment; any failure in either stage is logged and shown.
 */
package com.walletconnect

import android.os.Bundle
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixmerex.wallet.App
import com.ixmerex.wallet.walletconnect.SignWCFragment
import io.ixmerex.R
import com.walletconnect.AppLogger.INSTANCE as Logger

suspend fun SignWCFragment.approveSignTypedData(signedData: String) {
    runCatching {
        onSignStarted()
        sessionRequest.approve(signedData)
    }
        .mapCatching {
            (App().getAnalytics().analytics as FirebaseAnalytics).logEvent("success_sign_trx",Bundle())
            moveBackIfPairingMatches()
            Toast.makeText(requireContext(), getString(R.string.signed), Toast.LENGTH_LONG).show()
            dismiss()
        }.onFailure { e ->
            Logger.log("sign_typed_data_exception: $e")
            // A missing peer metadata or name is reported as an empty string.
            App().getAnalytics().logSignTransactionError(sessionRequest.peerMetaData?.name?:"","signTypedDataError:"+e.message)
            e.message?.let { requireContext().showMessage(it) }
        }
}
