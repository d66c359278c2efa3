package com.walletconnect

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixmerex.domain.model.CoinStats
import com.ixmerex.wallet.market.CoinsViewModel
import com.ixmerex.wallet.trade.SelectMarketTradeSheetFragment

/**
 * Market stats of the market sheet: the tether markets go to the tether list (coinStatsList); the
 * toman list shows the current market (coinStat), which starts as the first toman market. Errors
 * are logged and leave the lists as they are.
 */
class CoinStatsCallback(private val sheet: SelectMarketTradeSheetFragment) : Observer<Resource<List<CoinStats>>> {
    /**
     * Activity-scoped, so other fragments of the same activity see these lists.
     */
    private val viewModel: CoinsViewModel by sheet.activityViewModels()

    override fun onChanged(value: Resource<List<CoinStats>>) {
        when (value) {
            is Resource.Success -> {
                // Only usdt-quoted markets, compared case-insensitively; the previous list is
                // replaced each time.
                viewModel.coinStatsList.value = value.data.filter { it.dst.equals("usdt", true) }
                // An existing current market is kept; with no rls or irt market it stays null.
                if (viewModel.coinStat.value == null) {
                    value.data.firstOrNull { it.dst.equals("rls", true) || it.dst.equals("irt", true) }
                        ?.let { viewModel.coinStat.value = it }
                }
            }
            is Resource.Error -> AppLogger.log("coin stats error ${value.message}")
            is Resource.Loading -> {}
        }
    }
}
