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
import com.walletconnect.MarketSearchFilter
import com.walletconnect.Resource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Rial market tab: the RLS pairs of the coin list (the repository derives them from the USDT
 * pairs), priced through the stored tether price; filtered by the market search.
 */
@AndroidEntryPoint
class MarketRlsFragment : Hilt_MarketRlsFragment() {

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
        // 1: rial market
        marketAdapter.marketType = 1
        marketAdapter.coinDiffer = MarketRlsBookmarkListener(this)
        // The stored tether price is in rial; shown in toman as the favourites tab does
        sharedPrefs.tetherPrice?.toDoubleOrNull()?.let { marketAdapter.setRlsPrice(it / 10) }
        binding.recMarket.adapter = marketAdapter
        binding.recMarket.addOnScrollListener(BookmarksScrollListener(this))

        coinsViewModel.allCoinsLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                // Loading and error results are ignored, so the last list stays on screen.
                allCoins = result.data.filter { it.symbol.endsWith("RLS") }
                AppLogger.log("rls coins ${allCoins.size}")
                // The adapter gets a copy, so it never holds the same list object as allCoins.
                marketAdapter.setCoins(ArrayList(allCoins))
            }
        }
        // Registered on the view lifecycle, so the filter stops with the view and is registered
        // again when the view is recreated.
        coinsViewModel.symbolResult.observe(viewLifecycleOwner, ObserverAdapter(MarketSearchFilter(this)))
    }

    /** Observer over a plain function (the search filter, the bookmark result loggers). */
    class ObserverAdapter(private val function: Function1<Any?, Any?>) : Observer<Any?> {
        /**
         * Any value the function returns is dropped.
         */
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }
}
