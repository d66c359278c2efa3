/*
 * Builds one Token per CryptoTokens.chainNames entry, using the pair's second element as both
 * symbol and network. It fills in each token's wallet address and emits the whole list once at the
 * end.
 */
package com.walletconnect

import org.web3j.crypto.Credentials
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.FlowCollector

internal class MainTokenFlow(
    private val repo: WalletRepositoryImpl,
    private val wallet: Wallet
) {
    suspend fun run(collector: FlowCollector<List<Token>>) {
        val list = ArrayList<Token>(CryptoTokens.chainNames.size)
        for (pair in CryptoTokens.chainNames) {
            // Throws ClassCastException if an entry's second element is not a String.
            val chainName = pair.second as String
            val token = Token(
                symbol = chainName,
                netwok = chainName
            )
            // TRX and BTC addresses come from the mnemonic; other chains use the EVM credentials
            val isTron = token.netwok == "TRX"
            if (isTron || token.netwok == "BTC") {
                if (isTron) {
                    token.walletAddress = repo.deriveTronAddress(wallet.mnemonic)
                } else if (token.netwok == "BTC") {
                    token.walletAddress = repo.deriveBtcAddress(wallet.mnemonic)
                }
            } else {
                // Every chain other than TRX and BTC gets the same EVM address.
                token.walletAddress = (wallet.credentials as Credentials).address
            }
            list.add(token)
        }
        // Nothing is emitted until all addresses are derived, so one failing derivation emits no
        // list.
        collector.emit(list)
    }
}
