/*
 * Handles a wallet-selection Result for the select sheet, usable both as a LiveData observer and
 * as a plain function because onChanged forwards to invoke. Loading only logs; success starts the
 * disconnect sequence and records a change_wallet analytics event; an error shows a short toast.
 */
package com.ixmerex.wallet.wallet

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.walletconnect.AppLogger
import com.walletconnect.Result
import kotlinx.coroutines.launch

class WalletSelectStateHandler(private val selectActivieWalletBottomSheet: SelectActivieWalletBottomSheet) :
    Function1<Result<*>, Unit>, Observer<Result<*>> {
    override fun onChanged(value: Result<*>) = invoke(value)

    override fun invoke(resource: Result<*>) {
        when (resource) {
            is Result.Loading -> {
                AppLogger.a.a("update loading")
            }

            is Result.Success<*> -> {
                AppLogger.a.a("update Success")
                // Runs in the sheet's lifecycleScope, so the disconnect-and-dismiss sequence is
                // cancelled if the sheet's lifecycle is destroyed first; the analytics call below
                // does not wait for it.
                selectActivieWalletBottomSheet.lifecycleScope.launch {
                    sessionDisconnectCoroutine(selectActivieWalletBottomSheet)
                }
                // requireContext throws IllegalStateException if the sheet is no longer attached
                // when success arrives, and the error branch has the same requirement.
                val analytics = FirebaseAnalytics.getInstance(selectActivieWalletBottomSheet.requireContext())
                val bundle =
                    Bundle().apply {
                    }
                analytics.logEvent("change_wallet", bundle)
            }

            is Result.Error -> {
                Toast.makeText(
                    selectActivieWalletBottomSheet.requireContext(),
                    "error in select",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
