package com.walletconnect

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.menu.SelectWalletFragment
import com.ixmerex.wallet.wallet.viewModel.WalletViewModel
import kotlinx.coroutines.flow.launchIn

/**
 * The menu's wallet list (SelectWalletFragment, set by SelectWalletObserver): the tapped wallet
 * becomes the selected one (updateSelectedWallet), the wallet the home shows.
 */
class WalletSelectCallback(private val fragment: SelectWalletFragment) : ItemClickListener<Wallet> {
    override fun onItemClick(position: Int, item: Wallet) {
        val viewModel = ViewModelProvider(fragment.requireActivity())[WalletViewModel::class.java]
        // walletId!! throws for a wallet without an id. The flow runs in the view model's scope,
        // so it outlives this fragment and stops only when the view model is cleared.
        viewModel.walletUseCase.a.updateSelectedWallet(item.walletId!!).launchIn(viewModel.viewModelScope)
    }
}
