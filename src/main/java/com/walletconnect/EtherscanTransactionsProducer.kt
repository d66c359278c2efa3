/*
 * Loads ETH transactions for one address from the Etherscan host through the repository query that
 * the Fantom and Polygon producers also use. It then sends them to a producer channel as a
 * success.
 */
package com.walletconnect

import com.ixmerex.domain.model.Transaction
import kotlinx.coroutines.channels.ProducerScope

class EtherscanTransactionsProducer(private val repository: WalletRepositoryImpl, private val address: String, private val channel: ProducerScope<Result<List<Transaction>>>) {
    suspend operator fun invoke (){
        val transactions =
            repository.getEthTransactions(
                ApiHosts.etherscan,
                address,
                "YOUR_ETHERSCAN_API_KEY",
                "ETH"
            )
        channel.send(Result.Success(transactions))
    }
}
