/*
 * Sends the chain's native coin from the wallet and reports through the collector: Loading, then
 * Success with the hash, or Error on an exception. The work runs inside transaction.apply, so bare
 * names such as value, to and gasPrice refer to the Transaction. "TRX" transfers are built, signed
 * and broadcast by a Tron wallet derived from the mnemonic. Other types go through web3j
 * Transfer.sendFunds, signed by a RawTransactionManager whose chain id is chosen from the type,
 * and block until the receipt arrives.
 */
package com.walletconnect

import org.web3j.crypto.Credentials
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import org.web3j.protocol.Web3j
import org.web3j.tx.gas.DefaultGasProvider
import android.util.Log
import org.web3j.tx.RawTransactionManager as ChainGasProvider
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.FlowCollector
import org.web3j.tx.Transfer
import java.math.BigDecimal
import java.math.BigInteger

class SendTransactionFlow(
    val transaction: Transaction,
    val wallet: Wallet,
    val walletRepository:WalletRepositoryImpl
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {

        collector.emit(Resource.Loading)

        // Assigned inside the apply block before any use, so the lateinit is always initialised
        // when read.
        lateinit var web3j: Web3j

        transaction.apply {

            val type = this.type

            val mnemonic = wallet.mnemonic.trim().toString()

            // This sits outside the try, so a failure getting the RPC URL or building the client
            // propagates instead of being emitted as Error.
            web3j =
                Web3j.build(HttpService(walletRepository.getRpcUrl(type)))

            Log.e(walletRepository.TAG, "type $type")
            Log.e(walletRepository.TAG, "transaction: $transaction")

            try {

                var txHash: String? = null

                if (type == "TRX") {

                    val tronWallet = walletRepository.getTronWallet(mnemonic)
                    val tronApiService = tronWallet.apiService.getAddress()
                    // Amount in sun (1 TRX = 10^6 sun)
                    val trxValue = BigDecimal(this.value!!).multiply(BigDecimal.TEN.pow(6))

                    Log.e(walletRepository.TAG, " trxValue1 ${transaction.value}")
                    Log.e(walletRepository.TAG, " trxValue2 $trxValue")

                    // The scaled amount is passed as whole sun: "0.25" gives 250000, and toLong
                    // drops any fraction below one sun.
                    val raw = tronWallet.createTransaction(trxValue.toLong(), tronApiService, this.to)

                    // The raw transaction must be signed before it can be broadcast. The broadcast
                    // result becomes the hash emitted on success.
                    val dynamicAmount = tronWallet.signTransaction(raw)

                    txHash = tronWallet.broadcastTransaction(dynamicAmount)

                    tronWallet.close()

                } else {

                    // Unlike the token flow, this cast is inside the try, so a failed cast is
                    // emitted as Error.
                    val credentials: Credentials = wallet.credentials as Credentials

                    // A supplied price is taken as gwei, so "5" becomes 5000000000 wei. Otherwise
                    // the node's current gas price is fetched.
                    val gasPrice =
                        this.gasPrice?.let { Convert.toWei(it, Convert.Unit.GWEI).toBigInteger() }
                            ?: web3j.ethGasPrice().sendAsync().get().gasPrice

                    // Without a supplied limit, web3j's plain value-transfer limit of 21000 is
                    // used.
                    val gasLimit =
                        if (transaction.gasLimit != null) BigInteger(transaction.gasLimit) else
                            Transfer.GAS_LIMIT


                    Log.e(walletRepository.TAG, "gasPrice_eth_bnb $gasPrice")
                    Log.e(walletRepository.TAG, "gasLimit_eth_bnb $gasLimit")
                    // Only logged; the DefaultGasProvider limit is not used for sending.
                    Log.e(
                        walletRepository.TAG,
                        "gasLimit_eth_bnb ${DefaultGasProvider.GAS_LIMIT}"
                    )

                    // The chain id is embedded in the signature. Unlike the token flow, "ETH
                    // (Arbitrum)" has a case here, and unmatched types fall to -1, web3j's
                    // no-chain-id value.
                    val chainGasProvider = when (type) {
                        "ETH (Arbitrum)" -> {

                            ChainGasProvider(
                                web3j,
                                credentials,
                                WalletRepositoryImpl.ARBITRUM_CHAIN_ID
                            )
                        }
                        "FTM" -> {


                            ChainGasProvider(
                                web3j,
                                credentials,
                                WalletRepositoryImpl.FANTOM_CHAIN_ID
                            )


                        }
                        "AVAX" -> {


                            ChainGasProvider(
                                web3j,
                                credentials,
                                WalletRepositoryImpl.AVALANCHE_CHAIN_ID
                            )


                        }
                        "MATIC" -> {


                            ChainGasProvider(
                                web3j,
                                credentials,
                                WalletRepositoryImpl.POLYGON_CHAIN_ID
                            )


                        }
                        "ETH (OPTIMISM)" -> {


                            ChainGasProvider(
                                web3j,
                                credentials,
                                WalletRepositoryImpl.OPTIMISM_CHAIN_ID
                            )


                        }

                        else -> {
                            ChainGasProvider(web3j, credentials, -1)
                        }
                    }
                    val tx = Transfer(web3j, chainGasProvider)


                    // The value is given in ether and converted to wei, so "0.01" sends
                    // 10000000000000000 wei. The explicit price and limit override the manager's
                    // defaults.
                    val future = tx.sendFunds(
                        this.to,
                        this.value?.toBigDecimal(),
                        Convert.Unit.ETHER,
                        gasPrice, gasLimit
                    )
                        .sendAsync()

                    val transactionReceipt = future.get()

                    Log.i(walletRepository.TAG, "transactionHash ${transactionReceipt.transactionHash}")

                    txHash = transactionReceipt.transactionHash
                }

                // Both branches reach this single emission, with the Tron broadcast result or the
                // receipt hash.
                collector.emit(Resource.Success(txHash))

            } catch (e: Exception) {

                Log.e(walletRepository.TAG, "onCreate: ${e.message}")

                collector.emit(Resource.Error(e.message ?: "Error in Send Transaction"))
                // A single failure makes collectors receive two consecutive Error values, the
                // second text ending in a space.
                collector.emit(Resource.Error(e.message ?: "Error in Send Transaction "))

            }

        }

    }
}
