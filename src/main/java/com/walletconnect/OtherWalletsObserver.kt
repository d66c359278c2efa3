/*
 * Turns each state of an all-wallets result into the wallet picker sheet's view: loading and error
 * are only logged, while success shows either the empty-state views or the other wallets in the
 * sheet's adapter.
 */
package com.walletconnect

import android.view.View
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.wallet.SelectOtherWalletBottomSheet
import com.walletconnect.Result as Resource

class OtherWalletsObserver(private val sheet: SelectOtherWalletBottomSheet) : (Resource<List<Wallet>>) -> Unit {
    override fun invoke(ms: Resource<List<Wallet>>) {
        when (ms) {
            is Resource.Loading -> {
                AppLogger.sink.log("wallets loading")
            }
            is Resource.Success -> {
                AppLogger.sink.log("AllwalletsSuccess ${ms.data}")

                // Copies keep the address and selection changes below off the wallets in ms.data;
                // the cast holds because map builds an ArrayList.
                val filtered = ms.data.map { it.copy() } as MutableList<Wallet>
                // The sheet's current wallet is left out of the list.
                sheet.currentWallet?.let { filtered.remove(it) }

                // remove drops only the first wallet equal to the current one; if nothing else is
                // left, the list is hidden.
                if (filtered.isEmpty()) {
                    sheet.binding.ivNoData.visibility = View.VISIBLE
                    sheet.binding.txtNoData.visibility = View.VISIBLE
                    sheet.binding.layoutWallets.visibility = View.GONE
                } else {
                    sheet.binding.ivNoData.visibility = View.GONE
                    sheet.binding.txtNoData.visibility = View.GONE
                    sheet.binding.layoutWallets.visibility = View.VISIBLE

                    filtered.forEach { wallet ->
                        wallet.walletAddress = sheet.viewModel.walletUseCase.a.getWalletAddress(wallet, sheet.viewModel.chainName)
                        wallet.isSelected = false
                    }
                    sheet.binding.rvWallets.adapter = sheet.activeWalletAdapter
                    sheet.activeWalletAdapter.items = filtered
                }
            }
            is Resource.Error -> {
                AppLogger.sink.log("wallets Error ${ms.message}")
            }
        }
    }
}
