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
                // launched when the main wallet changes.
                if(enabled){
                    Logger.log("selected wallet is non null")

                    // The cast throws if credentials is not a Credentials.
                    val credential = value.credentials as Credentials
                    val previousAddress = sharedPrefs.mainWalletAddress
                    sharedPrefs.mainWalletAddress=credential.address
                    viewModel.walletChanged.value=value
                    if (!credential.address.equals(previousAddress, ignoreCase = true))
                        lifecycleScope.launch(block = WalletSyncTask(previousAddress))
                }else{
                    viewModel.walletUpdate.value=value
                    Logger.log("in elseeeee")
                }
            }
        }
        Logger.log("selected wallet is ${value?.balance}")
    }

    override fun onSymbolSelected(symbol: String) {

    }
}

/**
 * Run once another main wallet is chosen: the WalletConnect sessions opened for the wallet shown
 * before are disconnected (all of them when none was shown).
 */
class WalletSyncTask(private val previousAddress: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (session in Web3Wallet.getListOfActiveSessions()) {
            val accounts = session.namespaces.values.flatMap { it.accounts }
            if (previousAddress != null && accounts.none { it.endsWith(":$previousAddress", ignoreCase = true) }) continue
            Web3Wallet.disconnectSession(
                com.walletconnect.web3.wallet.client.Wallet.Params.SessionDisconnect(session.topic),
                { Logger.log("disconnected ${it.sessionTopic}") },
                { Logger.log("disconnect error ${it.throwable.message}") }
            )
        }
    }
}
