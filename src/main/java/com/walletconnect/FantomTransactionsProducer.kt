/*
 * Loads FTM transactions for one address from the ftmscan host through the repository and sends
 * them unchanged to a producer channel as a success.
 */
package com.walletconnect

import com.ixmerex.domain.model.Transaction
import kotlinx.coroutines.channels.ProducerScope

class FantomTransactionsProducer(private val repository: WalletRepositoryImpl, private val address: String, private val channel: ProducerScope<Result<List<Transaction>>>) {
    suspend operator fun invoke() {
        val transactions = repository.getEthTransactions(
            ApiHosts.ftmscan,
            address,
            "YOUR_FTMSCAN_API_KEY",
            "FTM"
        )
        channel.send(Result.Success(transactions))
    }
}
