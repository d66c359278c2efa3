package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.menu.SelectMainWalletFragment
import kotlinx.coroutines.launch

class SelectedWalletObserver2(
    private val fragment: SelectMainWalletFragment
) : ItemClickListener<Wallet> {

    override fun onChanged(position: Int, value: Wallet?) {
        // A null value only logs. Preferences and the view model are left unchanged.
        if(value==null)
            Logger.log("selected wallet is null")
        else {
            fragment.apply {
                // When enabled, the wallet becomes the main one: its address is saved and
                // walletChanged fires. Otherwise only walletUpdate is set. WalletSyncTask is
                // launched either way.
                if(enabled){
                    Logger.log("selected wallet is non null")

                    // The cast throws if credentials is not a Credentials.
                    val credential = value.credentials as Credentials
                    sharedPrefs.mainWalletAddress=credential.address
                    viewModel.value.walletChanged.value=value
                }else{
                    viewModel.value.walletUpdate.value=value
                    Logger.log("in elseeeee")
                }
                lifecycleScope.launch(block = WalletSyncTask())
            }
        }
        Logger.log("selected wallet is ${value?.balance}")
    }

    override fun onSymbolSelected(symbol: String) {

    }
}
