/*
 * Fetches BNB transactions for one address and sends them, converted, to a producer channel as a
 * success.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.data.remote.dto.toTransaction
import com.ixmerex.domain.model.Transaction
import kotlinx.coroutines.channels.ProducerScope

class BnbTransactionsProducer (private val repository: WalletRepositoryImpl, private val address: String, private val channel: ProducerScope<Result<List<Transaction>>>){
   suspend operator fun invoke(){
       try {
           val response = repository.apiService.getBnbTransactions(address = address)
           Log.i(repository.TAG,"getTransaction BNB: ${response.result}")
           channel.send(
               Result.Success(response.result.map {
                   // Each item is converted with the queried address and the network label BNB.
                   it.toTransaction(address, "BNB")
               })
           )
       } catch (e: Exception) {
           Log.e(repository.TAG,"getTransaction error BNB: ${e.message}")
           // A failure still sends an empty success, so consumers see no error for BNB.
           channel.send(Result.Success(emptyList()))
       }
    }
}
