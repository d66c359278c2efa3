/*
 * Reports the main-asset balance of a wallet on one chain to a flow collector, emitting Loading
 * first and then a Success with the balance as a string, or an Error. The TRX balance is read from
 * a Tron wallet restored from the trimmed mnemonic. Every other chain except BTC goes through the
 * repository with the wallet's credentials.
 */
package com.walletconnect

import org.web3j.crypto.Credentials
import android.util.Log
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal

internal class MainAssetBalanceFlow(
    private val chain: String,
    private val repository: WalletRepositoryImpl,
    private val wallet: Wallet,
) {
    suspend operator fun invoke(collector: FlowCollector<Resource<String>>) {
        collector.emit(Resource.Loading)
        try {
            if (chain == "TRX") {
                val tronWallet = repository.getTronWallet(wallet.mnemonic.trim())
                Log.e(repository.TAG, " tronAddress ${tronWallet.keyPair.toBase58CheckAddress()}")
                val balance = tronWallet.getAccount(tronWallet.keyPair.toBase58CheckAddress()).balance
                val balBigD = BigDecimal(balance.toString())
                // TRX balances are kept in units of 10^-6
                val formatedBalance = balBigD.divide(BigDecimal.TEN.pow(6)).toString()
                collector.emit(Resource.Success(formatedBalance))
            } else {
                // For BTC, nothing is emitted after Loading.
                if (chain != "BTC") {
                    val credentials = wallet.credentials as Credentials
                    collector.emit(Resource.Success(repository.calculateNetworkBalance(chain, credentials)))
                }
            }
        } catch (e: Exception) {
            // If the exception has no message, a fixed text is used instead.
            collector.emit(Resource.Error(e.message ?: "error in getMainAssetBalance"))
            Log.e(repository.TAG, "error in getMainAssetBalance $e")
        }
    }
}
