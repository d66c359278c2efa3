package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.walletconnect.if_
import com.walletconnect.ms3
import com.walletconnect.uq4
import kotlinx.coroutines.launch

class WalletSelectStateHandler(private val selectActivieWalletBottomSheet: SelectActivieWalletBottomSheet) :
    Function1<ms3<*>, Unit> {
    /**
     * Loading only logs; success disconnects sessions and logs an analytics event; failure shows a
     * toast.
     */
    override fun invoke(resource: ms3<*>) {
        when (resource) {
            is ms3.b -> {
                uq4.a.a("update loading")
            }

            is ms3.c<*> -> {
                uq4.a.a("update Success")
                // Runs in the sheet's lifecycle scope, so it is cancelled if the sheet is
                // destroyed first.
                selectActivieWalletBottomSheet.lifecycleScope.launch {
                    sessionDisconnectCoroutine(selectActivieWalletBottomSheet)
                }
                val analytics = if_.e()
                val bundle =
                    Bundle().apply {
                    }
                (analytics.a as FirebaseAnalytics).logEvent("change_wallet", bundle)
            }

            is ms3.a<*> -> {
                Toast.makeText(
                    selectActivieWalletBottomSheet.requireContext(),
                    "error in select",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
