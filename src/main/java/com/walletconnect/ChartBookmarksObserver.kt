package com.walletconnect

import com.ixmerex.domain.model.Coin
import com.ixmerex.wallet.market.ChartFragment

/**
 * Bookmarks observer of the chart screen: logs the bookmarked markets each time the list changes.
 */
class ChartBookmarksObserver(private val fragment: ChartFragment) : (Resource<List<Coin>>) -> Unit {
    override fun invoke(result: Resource<List<Coin>>) {
        // Loading and error results are ignored; only a successful list is logged, as symbols.
        if (result is Resource.Success) {
            AppLogger.log("${fragment.javaClass.simpleName} bookmarks ${result.data.map { it.symbol }}")
        }
    }
}
