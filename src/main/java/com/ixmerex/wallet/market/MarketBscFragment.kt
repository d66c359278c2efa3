package com.ixmerex.wallet.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.ixmerex.domain.model.Coin
import com.walletconnect.BookmarksScrollListener
import com.walletconnect.BtcDataCallback
import com.walletconnect.MarketAdapter
import com.walletconnect.MarketListBinding
import com.walletconnect.Resource
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Bitcoin market tab: the BTC pairs of the coin list, filtered by the market search.
 */
@AndroidEntryPoint
class MarketBscFragment : Hilt_MarketBscFragment() {

    val coinsViewModel: CoinsViewModel by activityViewModels()
    lateinit var binding: MarketListBinding
    lateinit var marketAdapter: MarketAdapter

    @JvmField
    var coins: List<Coin> = listOf()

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
        // 3: bitcoin market
        marketAdapter.marketType = 3
        marketAdapter.coinDiffer = MarketBscBookmarkListener(this)
        binding.recMarket.adapter = marketAdapter
        binding.recMarket.addOnScrollListener(BookmarksScrollListener(this))

        val btcData = BtcDataCallback(this)
        coinsViewModel.allCoinsLiveData.observe(viewLifecycleOwner) { result ->
            if (result is Resource.Success) {
                // Only symbols ending in "BTC" reach btcData. The search below filters the coins
                // field, not this result.
                btcData.invoke(result.data.filter { it.symbol.endsWith("BTC") })
            }
        }
        coinsViewModel.symbolResult.observe(viewLifecycleOwner) { query ->
            val upperCase = query.uppercase(Locale.ROOT)
            // Root-locale upper case makes the search case-insensitive. An empty query shows every
            // coin in coins.
            showCoins(this, coins.filter { it.symbol.contains(upperCase) })
        }
    }

    /** Observer over a plain function, as the bookmark listeners pass their result loggers. */
    class ObserverAdapter(private val function: Function1<Any?, Any?>) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            function.invoke(value)
        }
    }

    companion object {
        @JvmStatic
        fun showCoins(fragment: MarketBscFragment, coins: List<Coin>) {
            fragment.marketAdapter.setCoins(ArrayList(coins))
        }
    }
}
