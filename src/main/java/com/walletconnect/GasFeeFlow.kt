/*
 * Emits Loading, then the current gas price in gwei paired with a gas limit, into the given flow
 * collector. The RPC URL comes from repo.getRpcUrl for the network, and the limit depends on the
 * Arbitrum label and isFast. Any exception becomes an Error carrying the message.
 */
package com.walletconnect

import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import android.util.Log
import java.math.BigDecimal
import java.math.BigInteger
import kotlinx.coroutines.flow.FlowCollector
import org.web3j.tx.Transfer

internal class GasFeeFlow(
    private val repo: WalletRepositoryImpl,
    private val network: String,
    private val isFast: Boolean
) {
    suspend fun run(collector: FlowCollector<Resource<Pair<BigDecimal, BigInteger>>>) {
        try {
            collector.emit(Resource.Loading)
            val rpcUrl = repo.getRpcUrl(network)
            val web3 = Web3Factory.create(
                HttpService(rpcUrl)
            )
            // Exact string match, so any other spelling takes the non-Arbitrum branches.
            val useArb = network == "ETH (Arbitrum)"
            // Arbitrum needs a higher gas limit; fast transactions get a raised limit
            val limit = when {
                useArb && isFast -> BigInteger("1000000")
                useArb -> BigInteger("500000")
                isFast -> BigInteger.valueOf(100_000L)
                else -> Transfer.GAS_LIMIT
            }
            val gasPriceGwei = web3.ethGasPrice().sendAsync().get().let {
                // Wei to gwei, e.g. 20000000000 wei becomes 20.
                Convert.fromWei(it.gasPrice.toString(), Convert.Unit.GWEI)
            }
            Log.e(repo.TAG, "gasFeeee: $isFast $limit $gasPriceGwei")
            collector.emit(Resource.Success(Pair(gasPriceGwei, limit)))
        } catch (e: Exception) {
            Log.e(repo.TAG, "gasFeeError: ${e.message}")
            // toString() turns a missing message into the text "null".
            collector.emit(Resource.Error(e.message.toString()))
        }
    }
}
