/*
 * Signs and broadcasts a requested transaction with the wallet's credentials against the RPC
 * endpoint for the given network. It emits Loading and then either the transaction hash or an
 * error message.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.domain.model.Transaction
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.flow
import org.web3j.crypto.Credentials
import org.web3j.protocol.http.HttpService
import org.web3j.tx.RawTransactionManager as TransactionSender
import java.math.BigInteger

class SendWCTransactionFlow(
    private val repository: WalletRepositoryImpl,
    private val transaction: Transaction,
    private val network: String,
    private val wallet: Wallet?,
    private val chainId: String
) {
    operator fun invoke() = flow<Resource<String>> {
        emit(Resource.Loading)
        try {
            // The limit is parsed below by BigInteger(String), so it must be a decimal string.
            val gaslimit = transaction.gasLimit ?: "180000"
            Log.d(repository.TAG, "sendWCTransaction_network $network")
            Log.d(repository.TAG, "sendWCTransaction_transaction $transaction")
            Log.d(repository.TAG, "sendWCTransaction_gaslimit $gaslimit")

            val web3 = Web3Factory.createWeb3j(
                HttpService(repository.getRpcUrl(network))
            )
            // chainId must be a decimal string. toLong throws NumberFormatException otherwise, and
            // the catch turns that into an Error.
            val sender = TransactionSender(
                web3,
                wallet?.credentials as Credentials,
                chainId.toLong()
            )
            // gasPrice and value may be null, and missing data is sent as an empty string.
            // BigInteger(String) parses decimal only, so a hex-prefixed value throws and ends in
            // the catch.
            val ethSendResult = sender.sendTransaction(
                transaction.gasPrice?.let { BigInteger(it) },
                BigInteger(gaslimit),
                transaction.to,
                transaction.data ?: "",
                transaction.value?.let { BigInteger(it) }
            )

            Log.e(
                repository.TAG,
                "sendWCTransaction_rawResponse_error ${ethSendResult.error?.message}"
            )
            // If the node returns a hash, that hash is emitted as Success. If not, the node's
            // error message, or a fixed text when there is none, becomes the Error.
            emit(
                ethSendResult.transactionHash?.let { Resource.Success(it) }
                    ?: Resource.Error(ethSendResult?.error?.message ?: "send transaction error")
            )

        }catch (e: Exception){
            Log.e(repository.TAG, "sendWCTransaction: error1 $e")
            emit(Resource.Error(e.message ?: "send transaction error"))
        }
    }
}
