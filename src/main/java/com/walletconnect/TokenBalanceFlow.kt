/*
 * Looks up a token's contract address, reads the wallet's ERC-20 balance over RPC for the given
 * network, and emits it to a collector as a decimal string. The "ETH2" network emits nothing, and
 * a failure during the contract call emits "error" instead.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import io.zksync.ethereum.wrappers.ERC20
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector
import org.web3j.crypto.Credentials
import org.web3j.protocol.Web3j
import org.web3j.protocol.http.HttpService
import org.web3j.tx.gas.DefaultGasProvider

class TokenBalanceFlow(private val repository: WalletRepositoryImpl, private val token: Token, private val wallet: Wallet, private val network: String) {
    suspend fun collect(collector: FlowCollector<String>) {
        // Tokens are matched by symbol only, and with no match the address falls back to an empty
        // string.
        val contractAddress = CryptoTokens.getTokens().firstOrNull { it.symbol == token.symbol }?.address ?: ""
        Log.e(repository.TAG, "calculateBalance__contractAddress $contractAddress")

        when (network) {
            "ETH2" -> {
                // Returns without emitting, so the collector gets no value for this network.
                return
            }

             else -> {
                 val credentials: Credentials = wallet.credentials as Credentials
                 val web3j: Web3j = Web3j.build(
                     HttpService(
                         repository.getRpcUrl(network)
                     )
                 )
                 try {
                     Log.e(repository.TAG, "calculateBalance_contractAddress_ETH: $contractAddress")
                     val erc20 = ERC20.load(contractAddress, web3j, credentials, DefaultGasProvider())
                     // Blocks the current thread until the balanceOf call finishes, and any
                     // failure surfaces from get as an exception caught below.
                     val balance: BigInteger? = erc20.balanceOf(credentials.address).sendAsync().get()
                     Log.e(repository.TAG, "calculateBalanceEth: $balance")

                     // A null decimals count gives 10^0 = 1, which leaves the raw value unchanged.
                     val divisor = BigDecimal.TEN.pow(token.decimals ?: 0)

                     Log.e(repository.TAG, "calculateBalanceEth: ${token.symbol} ${balance} decimals: ${token.decimals}")
                     val formattedBalance = balance?.let {
                         // Dividing by a power of ten always gives an exact result, so 1500000
                         // with 6 decimals gives 1.5.
                         BigDecimal(it).divide(divisor).toPlainString()
                     } ?: "0"
                     collector.emit(formattedBalance)
                 } catch (e: Exception) {
                     Log.e(repository.TAG, "Exception in calculateBalanceEth: $e")
                     collector.emit("error")
                 }
             }
        }

    }
}
