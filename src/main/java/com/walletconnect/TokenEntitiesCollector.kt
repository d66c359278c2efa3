/*
 * Adapts a flow of stored token rows into domain tokens, wrapping every emitted list in
 * Result.Success for the downstream collector.
 */
package com.walletconnect

import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.data.local.entity.toToken
import com.ixmerex.domain.model.Token
import kotlinx.coroutines.flow.FlowCollector

class TokenEntitiesCollector(
    private val producer: FlowCollector<Result<List<Token>>>
) : FlowCollector<List<TokenEntity>> {
    override suspend fun emit(value: List<TokenEntity>) {
        // An empty row list still produces a Success with an empty list.
        val tokens = value.mapTo(mutableListOf(), TokenEntity::toToken)
        producer.emit(Result.Success(tokens))
    }
}
