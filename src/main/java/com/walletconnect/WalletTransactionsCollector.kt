/*
 * Maps each list of stored transaction entities that a flow delivers into domain transactions, in
 * the same order, and sends it to a producer channel wrapped as a success.
 */
package com.walletconnect

import com.ixmerex.data.local.entity.TransactionEntity
import com.ixmerex.data.local.entity.toTransaction
import com.ixmerex.domain.model.Transaction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class WalletTransactionsCollector(protected val channel: ProducerScope<Result<List<Transaction>>>) : FlowCollector<List<TransactionEntity>>{

    override suspend fun emit(value: List<TransactionEntity>) {
        val successValue: Result<List<Transaction>> = Result.Success(value.map {
            it.toTransaction()
        })
        channel.send(successValue)
    }
}
