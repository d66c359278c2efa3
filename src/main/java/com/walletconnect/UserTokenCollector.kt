/*
 * Answers each collected list of token entities with Loading, then Success holding the tokens for
 * the given network, with balances filled in first when withBalance is set. ETH2 balances are
 * zero, TRX balances come from a TRC-20 contract through a client made from the wallet's mnemonic,
 * and other networks read an ERC-20 contract over web3j.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.data.local.entity.toToken
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import io.zksync.ethereum.wrappers.ERC20
import java.math.BigDecimal
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import org.tron.trident.core.contract.Trc20Contract
import org.web3j.tx.gas.DefaultGasProvider

class UserTokenCollector<T>(
    private val channel: ProducerScope<Resource<List<Token>>>,
    private val repository: WalletRepositoryImpl,
    private val withBalance: Boolean,
    private val network: String,
    private val wallet: Wallet
): FlowCollector<List<TokenEntity>> {
    override suspend fun emit(value: List<TokenEntity>) {
        buildTokenList(value)
    }

    private suspend fun buildTokenList(tokens: List<TokenEntity>) {
        channel.send(Resource.Loading)
        Log.e(repository.TAG, "getUserToken: obsercv")

        val newTokens = tokens.map { it.toToken(network) }

        if (withBalance) {
            for (token in newTokens) {
                // Balances are fetched one token at a time on the collecting thread, and the
                // ERC-20 path blocks on get(), so Success is sent only after every lookup ends.
                token.balance = calculateBalance(wallet, network, token)
            }
        }

        channel.send(Resource.Success(newTokens))
    }

    // Balance as a plain decimal string; "0" for ETH2 or a missing balance, "error" when the lookup fails.
    private fun calculateBalance(wallet: Wallet, network: String, token: Token): String {
        val tag = repository.TAG
        val mnemonic = wallet.mnemonic.trim()
        // This cast and the web3j build below sit outside the try, so their failures propagate
        // instead of yielding "error".
        val credentials = wallet.credentials as Credentials
        val web3j = Web3j.build(HttpService(repository.getRpcUrl(network)))
        return try {
            if (network == "ETH2") {
                "0"
            } else if (network == "TRX") {
                val tronClient = repository.getTronWallet(mnemonic)
                val ownerAddress = tronClient.keyPair.toBase58CheckAddress()
                val contract = tronClient.getContract(token.contractAddress)
                val trc20 = Trc20Contract(contract, ownerAddress, tronClient)
                val balance = trc20.balanceOf(ownerAddress)
                val decimals = trc20.decimals()
                Log.e("calculateBalance", "trc20_balance $balance $decimals")
                // A null token.decimals means no scaling; the contract's decimals value is only
                // logged. Dividing by a power of ten always ends, e.g. 1500000 over 10^6 gives
                // 1.5.
                val divisor = BigDecimal.TEN.pow(token.decimals ?: 0)
                tronClient.close()
                balance?.let { BigDecimal(it).divide(divisor) }?.toPlainString() ?: "0"
            } else {
                val balance = ERC20.load(token.contractAddress, web3j, credentials, DefaultGasProvider())
                    .balanceOf(credentials.address).sendAsync().get()
                val divisor = BigDecimal.TEN.pow(token.decimals ?: 0)
                Log.e(tag, "calculateBalance: ${token.symbol} $balance decimals: ${token.decimals}")
                // toPlainString avoids exponent form, e.g. 1 over 10^18 prints as
                // 0.000000000000000001 rather than 1E-18.
                balance?.let { BigDecimal(it).divide(divisor) }?.toPlainString() ?: "0"
            }
        } catch (e: Exception) {
            Log.e(tag, "Exception in calculateBalance: $e")
            "error"
        }
    }
}
