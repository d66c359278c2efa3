package com.walletconnect

import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.flow

class ConstantTokensTronFlow(
    private val repository: WalletRepositoryImpl,
    private val wallet: Wallet
) {
    operator fun invoke() = flow {
        val savedTokensList = CryptoTokens.getTokens().map {
            Token(
                symbol = it.symbol,
                address = it.address,
                chainCode = it.network,
                decimals = it.decimals,
                imgSymbol = it.img,
            )
        }
        val finalList = ArrayList<Token>()
        savedTokensList.forEach { token ->

            // Tron tokens get an address derived from the mnemonic, all others use the EVM credentials
            val walletAddress = if (token.chainCode != "TRX") (wallet.credentials as Credentials).address
            else repository.deriveTronAddress(wallet.mnemonic)
            token.walletAddress = walletAddress
            finalList.add(token)
        }
        emit(finalList)
    }
}
