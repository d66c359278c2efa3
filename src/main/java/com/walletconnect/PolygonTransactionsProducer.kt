/*
 * Loads transactions for one address from the polygonscan host, labelled MATIC, through the
 * repository and sends them to a producer channel as a success.
 */
package com.walletconnect

import com.ixmerex.domain.model.Transaction
import kotlinx.coroutines.channels.ProducerScope

class PolygonTransactionsProducer(private val repository: WalletRepositoryImpl, private val address: String, private val channel: ProducerScope<Result<List<Transaction>>>) {
    suspend operator fun invoke (){
        val trans = repository.getEthTransactions(
            ApiHosts.polygonscan,
            address,
            "YOUR_POLYGONSCAN_API_KEY",
            "MATIC"
        )

        channel.send(Result.Success(trans))
    }
}
