/*
 * Turns each list of stored transaction entities from a flow into domain transactions and sends
 * it, wrapped as a success, to a producer channel.
 */
package com.walletconnect

import com.ixmerex.data.local.entity.TransactionEntity
import com.ixmerex.data.local.entity.toTransaction
import com.ixmerex.domain.model.Transaction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector

class AllTransactionsCollector(private val channel: ProducerScope<Result<List<Transaction>>>): FlowCollector<List<TransactionEntity>> {
    override suspend fun emit(value: List<TransactionEntity>) {
        val successValue: Result<List<Transaction>> = Result.Success(value.map {
            it.toTransaction()
        })
        // send suspends while the channel's buffer is full.
        channel.send(successValue)
    }
}
