package com.walletconnect

import com.ixmerex.domain.model.Order
import kotlinx.coroutines.flow.Flow

/**
 * The exchange's order-book trading calls: balances of a pair, the user's order history, the
 * order book and placing an order. Implemented by [TradeRepositoryImpl].
 */
interface BalanceApi {
    /**
     * Both balances arrive in one Result, so a single failure covers the whole pair.
     */
    fun getCurrencyBalances(src: String, dst: String): Flow<Result<Pair<Double, Double>>>

    fun getOrdersHistory(): Flow<Result<ArrayList<Order>>>

    fun getMarketOrders(base: String, quote: String): Flow<Result<List<Order>>>

    fun submitOrder(order: Order): Flow<Result<Unit>>
}
