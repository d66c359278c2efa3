package com.ixmerex.wallet.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Coin
import com.walletconnect.AppLogger
import com.walletconnect.BookmarksScrollListener
import com.walletconnect.MarketAdapter
import com.walletconnect.MarketListBinding
import com.walletconnect.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

/**
 * "All" market tab: every pair of the coin list, each priced in the quote currency its symbol ends
 * with; filtered by the market search.
 */
@AndroidEntryPoint
class MarketAllFragment : Hilt_MarketAllFragment() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs

    val coinsViewModel: CoinsViewModel by activityViewModels()
    lateinit var binding: MarketListBinding
    lateinit var marketAdapter: MarketAdapter

    @JvmField
    var allCoins: List<Coin> = listOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MarketListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        marketAdapter = MarketAdapter(requireContext())
        // 5: the quote currency is read from each symbol (USDT, BTC or RLS)
        marketAdapter.marketType = 5
        marketAdapter.coinDiffer = MarketAllBookmarkListener(this)
        // A missing or non-numeric stored price leaves the adapter's rls price unset. Example:
        // "600000" gives 60000.0.
        sharedPrefs.tetherPrice?.toDoubleOrNull()?.let { marketAdapter.setRlsPrice(it / 10) }
        binding.recMarket.adapter = marketAdapter
        binding.recMarket.addOnScrollListener(BookmarksScrollListener(this))

        coinsViewModel.allCoinsLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                // The full list is kept, so each search filters all pairs and not the result of
                // the previous search.
                allCoins = result.data
                AppLogger.log("all coins ${allCoins.size}")
                marketAdapter.setCoins(ArrayList(allCoins))
            }
        }
        coinsViewModel.symbolResult.observe(viewLifecycleOwner) { query ->
            val upperCase = query.uppercase(Locale.ROOT)
            // A query that arrives before the coins load filters an empty list.
            marketAdapter.setCoins(ArrayList(allCoins.filter { it.symbol.contains(upperCase) }))
        }
    }

    /** Observer over a plain function, as the bookmark listeners pass their result loggers. */
    class ObserverAdapter(private val function: Function1<Any?, Any?>) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            // The function's return value is ignored.
            function.invoke(value)
        }
    }
}
