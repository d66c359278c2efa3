/*
 * Takes each search string and writes it to the fragment's view model symbolResult, where
 * observers of that value receive it.
 */
package com.walletconnect

import android.util.Log
import com.ixmerex.wallet.market.MarketFragment
import kotlinx.coroutines.flow.FlowCollector

class SearchCoinsCollector(
    private val fragment: MarketFragment,
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        Log.e("MarketFragment", "SearchCoins  $value")
        fragment.viewModel.symbolResult.value = value
    }

}
