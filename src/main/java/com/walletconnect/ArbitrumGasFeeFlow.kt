/*
 * Estimates the fee inputs for a transfer on Arbitrum and reports them through a flow collector.
 * Invoking it emits Loading, builds a Web3j client for the Arbitrum RPC URL, and asks the
 * repository for an estimated gas limit and the node for its current gas price. It then emits
 * Success with the price in gwei and the padded limit, or Error with the exception text.
 */
package com.walletconnect

import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import org.web3j.protocol.Web3j
import android.util.Log
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigInteger

class ArbitrumGasFeeFlow(
    val walletRepository: WalletRepositoryImpl,
    val wallet: Wallet?,
    private val toAddress: String,
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {

        collector.emit(Resource.Loading)

        try {
            val web3j =
                Web3j.build(HttpService(walletRepository.getRpcUrl("ETH (Arbitrum)")))
            // A null wallet throws here, and the catch below turns that into an Error emission.
            val gasLimi = walletRepository.getEstimatedGasLimit(web3j, wallet!!, toAddress, null)

            val biGaslimi = BigInteger(gasLimi)

            val ethGasPrice = web3j.ethGasPrice().sendAsync().get()
            val gasPrice = ethGasPrice.gasPrice
            // Dividing by 10^9 gives gwei, so 100000000 wei becomes 0.1.
            val ethGas = Convert.fromWei(gasPrice.toString(), Convert.Unit.GWEI)

            Log.e(walletRepository.TAG, "gasFeeee: $toAddress $biGaslimi $ethGas")
            // Estimated gas limit plus a fixed margin of 100000
            val pair = Pair(ethGas, biGaslimi.add(BigInteger.valueOf(100000)))
            collector.emit(Resource.Success(pair))
        } catch (e: Exception) {
            Log.e(walletRepository.TAG, "gasFeeError: $e")
            collector.emit(Resource.Error(e.toString()))
        }


    }
}
