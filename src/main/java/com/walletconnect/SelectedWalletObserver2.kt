package com.walletconnect

import androidx.lifecycle.lifecycleScope
import com.ixmerex.domain.model.Wallet
import com.ixmerex.wallet.menu.SelectMainWalletFragment
import com.walletconnect.AppLogger as Logger
import com.walletconnect.web3.wallet.client.Web3Wallet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.web3j.crypto.Credentials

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
                    viewModel.walletChanged.value=value
                }else{
                    viewModel.walletUpdate.value=value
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

/**
 * Run once the main wallet is chosen: the WalletConnect sessions opened for the wallet shown
 * before are disconnected, as the wallet sheet does (sessionDisconnectCoroutine).
 */
class WalletSyncTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (session in Web3Wallet.getListOfActiveSessions()) {
            Web3Wallet.disconnectSession(
                com.walletconnect.web3.wallet.client.Wallet.Params.SessionDisconnect(session.topic),
                { Logger.log("disconnected ${it.sessionTopic}") },
                { Logger.log("disconnect error ${it.throwable.message}") }
            )
        }
    }
}
