/*
 * Sends a token transfer from the wallet and reports through the collector: Loading first, then
 * Success with the transaction hash, or Error with the exception message. The transaction type
 * chooses the path. "TRX" goes through a Tron wallet built from the mnemonic and a token contract
 * wrapper. Every other type loads an ERC-20 wrapper over Web3j, signing through a
 * RawTransactionManager whose chain id comes from the type. Amounts arrive in whole token units
 * and are scaled by the token's decimals before sending.
 */
package com.walletconnect

import org.web3j.crypto.Credentials
import org.web3j.protocol.http.HttpService
import org.web3j.utils.Convert
import org.web3j.protocol.Web3j
import org.web3j.tx.gas.StaticGasProvider
import org.web3j.protocol.core.methods.response.TransactionReceipt
import android.util.Log
import org.web3j.tx.RawTransactionManager as ChainGasProvider
import org.tron.trident.core.contract.Contract as TronContract
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Wallet
import io.zksync.ethereum.wrappers.ERC20
import kotlinx.coroutines.flow.FlowCollector
import java.math.BigDecimal
import java.math.BigInteger

class SendTokenTransactionFlow(
    val transaction: Transaction,
    val walletRepository: WalletRepositoryImpl,
    val wallet: Wallet,
    val token: Token
) {

    suspend operator fun invoke(collector: FlowCollector<Resource<*>>) {

        collector.emit(Resource.Loading)

        val type = transaction.type

        // This runs before the try block, so a failure building the client leaves invoke as an
        // exception instead of being emitted as Error.
        var web3j: Web3j =
            Web3j.build(HttpService(walletRepository.getRpcUrl(type)))

        val mnemonic = wallet.mnemonic.trim().toString()

        Log.e(walletRepository.TAG, "sendTokenTransaction $type $token")
        Log.e(walletRepository.TAG, "sendTokenTransaction value ${transaction.value}")

        // This is also outside the try, so a failed cast propagates rather than becoming an Error
        // emission.
        val credentials = wallet.credentials as Credentials

        try {

            val txHash: String?

            if (type == "TRX") {

                val tronWallet = walletRepository.getTronWallet(mnemonic)
                val tronNetworkApi = tronWallet.apiService.getAddress()

                val contractAddress: TronContract = tronWallet.getContract(token.contractAddress)

                // Whole units are scaled to the token's base unit: "1.5" with 6 decimals gives
                // 1500000. A null decimals value throws and is reported as Error.
                val trxValue = BigDecimal(transaction.value)
                    .multiply(BigDecimal.TEN.pow(token.decimals!!))
                Log.d(walletRepository.TAG, "trxtokentransaction1 ${transaction.value}")
                Log.d(walletRepository.TAG, "trxtokentransaction2 $trxValue")

                val contractInstance =
                    TronTokenContract(contractAddress, tronNetworkApi, tronWallet)

                // Fee limit defaults to 60 TRX and is passed in sun (1 TRX = 10^6 sun)
                txHash = contractInstance.transfer(
                    trxValue.toLong(),
                    transaction.to,
                    ((transaction.gasLimit ?: "60").toBigDecimal()
                        .multiply(BigDecimal.TEN.pow(6))).toLong()
                )

                tronWallet.close()

                collector.emit(Resource.Success(txHash))

            } else {

                // A caller-supplied price is read as gwei and converted to wei, so "20" becomes
                // 20000000000. Without one, the node's current price is used.
                val gasPrice =
                    transaction.gasPrice?.let { Convert.toWei(it, Convert.Unit.GWEI).toBigInteger() }
                        ?: web3j.ethGasPrice().sendAsync().get().gasPrice

                // A limit of 100000 is used when the transaction gives none.
                val gasLimit = if (transaction.gasLimit != null) BigInteger(transaction.gasLimit) else
                    BigInteger.valueOf(100000)


                val gasProvider = StaticGasProvider(gasPrice, gasLimit)

                // The chain id is embedded in the signature. Types without a case fall to -1,
                // web3j's value for signing with no chain id.
                val chainGasProvider = when (type) {
                    "FTM" -> {

                        ChainGasProvider(
                            web3j,
                            credentials,
                            WalletRepositoryImpl.FANTOM_CHAIN_ID
                        )

                    }
                    "AVAX" -> ChainGasProvider(
                        web3j,
                        credentials,
                        WalletRepositoryImpl.AVALANCHE_CHAIN_ID
                    )
                    "ETH (OPTIMISM)" -> {

                        ChainGasProvider(
                            web3j,
                            credentials,
                            WalletRepositoryImpl.OPTIMISM_CHAIN_ID
                        )

                    }
                    "MATIC" -> {

                        ChainGasProvider(
                            web3j,
                            credentials,
                            WalletRepositoryImpl.POLYGON_CHAIN_ID
                        )

                    }
                    else -> {
                        ChainGasProvider(web3j, credentials, -1)

                    }
                }

                // The static gas provider makes every contract call use exactly the price and
                // limit computed above.
                val contract = io.zksync.ethereum.wrappers.ERC20
                    .load(
                        token.contractAddress, web3j, chainGasProvider,
                        gasProvider
                    )

                // Scales to base units and drops any fraction beyond the decimals: "2.5" with 18
                // decimals gives 2500000000000000000. Null decimals counts as 0, so the value is
                // used as is.
                val finalAmount = BigDecimal.TEN.pow(token.decimals ?: 0).multiply(
                    BigDecimal(
                        transaction.value!!
                    )
                ).toBigInteger()
                Log.e(walletRepository.TAG, "sendTokenTransaction finalAmount $finalAmount")

                val transactionFuture = contract.transfer(
                    transaction.to, finalAmount
                ).sendAsync()

                // Blocks until the node returns a receipt. A failure surfaces as an exception
                // handled by the catch below.
                val transactionReceipt: TransactionReceipt = transactionFuture.get()


                Log.i(walletRepository.TAG, "transactionHash " + transactionReceipt.transactionHash)

                val txHash = transactionReceipt.transactionHash

                collector.emit(Resource.Success(txHash))

            }

        } catch (e: Exception) {

            Log.e(walletRepository.TAG, "onCreate: ${e.message}")

            // A message-less exception is reported with a fixed fallback text.
            collector.emit(Resource.Error(e.message ?: "Error in Send Transaction"))

        }

    }
}
