/*
 * Builds the wallet's token list from the fixed CryptoTokens catalogue, attaches the owning
 * address to each entry, and emits the whole list once as a single flow value.
 */
package com.walletconnect

import org.web3j.crypto.Credentials
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.flow

class ConstantTokensTronFlow(
    private val repository: WalletRepositoryImpl,
    private val wallet: Wallet
) {
    operator fun invoke() = flow {
        // Each catalogue entry is copied into a new domain Token, so setting walletAddress below
        // changes only these copies.
        val savedTokensList = CryptoTokens.getTokens().map {
            Token(
                symbol = it.symbol,
                contractAddress = it.address,
                netwok = it.network,
                decimals = it.decimals,
                imageSymbol = it.imgSymbol,
            )
        }
        val finalList = ArrayList<Token>()
        savedTokensList.forEach { token ->

            // Tron tokens get an address derived from the mnemonic, all others use the EVM credentials
            val walletAddress = if (token.netwok != "TRX") (wallet.credentials as Credentials).address
            else repository.deriveTronAddress(wallet.mnemonic)
            token.walletAddress = walletAddress
            finalList.add(token)
        }
        // Emits once, after every token has an address, so collectors never see a partial list.
        emit(finalList)
    }
}
