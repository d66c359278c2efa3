/*
 * Shows coin statistics in a RecyclerView and lets the user pick one. The TYPE argument decides
 * whether the list follows the view model's whole coin list or only its single current coin. A
 * click writes the chosen coin back to the same activity-scoped view model and then notifies the
 * host through selectionCallback.
 */
package com.ixmerex.wallet.trade

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.CoinStats
import com.ixmerex.wallet.market.CoinsViewModel
import com.walletconnect.AppLogger
import com.walletconnect.FragmentMarketTradeBinding
import com.walletconnect.ItemClickListener
import com.walletconnect.CoinStatsAdapter
import com.walletconnect.SelectionCallback
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MarketTradeFragment: Hilt_MarketTradeFragment() {

    @Inject
    lateinit var sharedPrefs: SharedPrefs
    /**
     * Scoped to the activity, so every fragment of that activity shares the selected coin and the
     * lists.
     */
    private val viewModel : CoinsViewModel by activityViewModels()
    private lateinit var binding: FragmentMarketTradeBinding
    private lateinit var marketAdapter: CoinStatsAdapter
    /**
     * Set by the host. While it is null, a click only updates the view model.
     */
    var selectionCallback : SelectionCallback? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppLogger.log("onViewCreated")
        arguments?.let{ args ->
            val type = args.getString("TYPE")
            AppLogger.log("type $type")
            // The match is case-sensitive. For example, "btc_usdt" shows the full list, while
            // "BTC_USDT" takes the single-coin branch.
            if (type?.contains("usdt", false)!!){
                // The observers are registered before marketAdapter is assigned below. LiveData
                // only delivers to an owner that is at least STARTED, which comes after
                // onViewCreated returns.
                viewModel.coinStatsListLive.observe(viewLifecycleOwner){ coinStats ->
                    marketAdapter.submitList(coinStats)
                }
            }else {
                viewModel.coinStatLive.observe(viewLifecycleOwner) { coinStats ->
                    val list = listOf(coinStats)
                    marketAdapter.submitList(list)
                }
            }
        }
        marketAdapter = CoinStatsAdapter(requireContext(), sharedPrefs)
        binding.recyclerView.adapter = marketAdapter
        marketAdapter.itemClickListener = object : ItemClickListener<CoinStats>{
            override fun onItemClick(position: Int, coinStats: CoinStats?) {
                Log.e("onitemclick", "itemClick args $coinStats")
                // The view model is updated before the callback fires, so a host reacting to
                // onSelected can already read the new coin.
                viewModel.coinStat.value = coinStats!!
                selectionCallback?.onSelected(true)
            }

            override fun onSymbolClick(symbol : String) {

            }

        }
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        AppLogger.log("onCreateView")
        binding = FragmentMarketTradeBinding.inflate(inflater, container)
        return binding.root
    }

    companion object{
        const val DEFAULT_INDEX = 0
    }

}
