/*
 * When a wallet is selected on the send-token sheet, points the token click handler at that wallet
 * and moves the balance observation to that wallet's address; loading is ignored and errors are
 * logged.
 */
package com.walletconnect

import androidx.lifecycle.Observer
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.SendTokenBottomSheet
import org.web3j.crypto.Credentials

class SelectedWalletObserver(private val sheet: SendTokenBottomSheet) : (Resource<Wallet>) -> Unit {
    /**
     * Balance LiveData from the last selection, kept so its observers can be dropped when another
     * wallet arrives.
     */
    private var walletBalance: androidx.lifecycle.LiveData<*>? = null

    override fun invoke(ms: Resource<Wallet>) {
        when (ms) {
            is Resource.Loading -> {}
            is Resource.Success -> {
                val wallet = ms.data
                // The wallet's credentials must be web3j Credentials, or this cast throws.
                val credentials = wallet.credentials as Credentials
                val walletAddress = credentials.address

                sheet.adapter.tokenClickListener = WalletSelectListener(sheet, wallet)
                // The balance observer of the previously selected wallet is removed before a new one is added.
                walletBalance?.removeObservers(sheet.viewLifecycleOwner)
                sheet.viewModel.getWalletBalance(walletAddress).also { walletBalance = it }.observe(
                    sheet.viewLifecycleOwner,
                    Observer(WalletBalanceListener(sheet))
                )
            }

            is Resource.Error -> {
                AppLogger.sink.log("selected wallet Error ${ms.message}")
            }
        }
    }

}
