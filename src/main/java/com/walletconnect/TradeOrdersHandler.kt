/*
 * Reacts to an orders load result for TradeFragment: on success it splits the orders by type into
 * buy and sell lists, stores both on the fragment, gives them to the two adapters and refreshes
 * them; loading and error results change nothing.
 */
package com.walletconnect

import com.ixmerex.domain.model.Order
import com.ixmerex.wallet.trade.TradeFragment

internal class TradeOrdersHandler(private val fragment: TradeFragment) : Function1<Result<*>, Unit> {
    override operator fun invoke(result: Result<*>) {
        when (result) {
            is Result.Loading -> {}
            is Result.Success -> {
                val data = result.data as List<Order>
                val allOrders = data
                // An order whose type is neither "buy" nor "sell" lands in neither list.
                fragment.buyOrders = allOrders.filter { it.type == "buy" }
                fragment.sellOrders = allOrders.filter { it.type == "sell" }
                fragment.buyAdapter.orders = fragment.buyOrders as ArrayList<Order>
                fragment.sellAdapter.orders = fragment.sellOrders as ArrayList<Order>
                fragment.buyAdapter.notifyDataSetChanged()
                fragment.sellAdapter.notifyDataSetChanged()
            }
            is Result.Error -> {}
        }
    }
}
