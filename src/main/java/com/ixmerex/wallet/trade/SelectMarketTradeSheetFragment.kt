/*
 * Shows a bottom sheet with two market tabs and asks for stats on a list of currency codes. The
 * two tabs are MarketTradeFragment instances whose "TYPE" argument is "usdt" or "irt", and each
 * gets its own selection callback. They are handed in that order to a MarketPagerAdapter and
 * linked to the tab strip by a TabLayoutMediator. After that, the saved currency list (a JSON
 * array in SharedPrefs) or a built-in list is joined into a comma-separated string. That string
 * goes to the activity-scoped CoinsViewModel, and the result LiveData is observed through
 * CoinStatsCallback.
 */
package com.ixmerex.wallet.trade

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.wallet.market.CoinsViewModel
import com.walletconnect.AppLogger
import com.walletconnect.BottomSheetExpandListener
import com.walletconnect.CoinStatsCallback
import com.walletconnect.FragmentSelectMarketTradeSheetBinding
import com.walletconnect.IrtSelectionCallback
import com.walletconnect.MarketPagerAdapter
import com.walletconnect.TabConfigStrategy
import com.walletconnect.UsdtSelectionCallback
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R
import java.util.LinkedList
import javax.inject.Inject

@AndroidEntryPoint
class SelectMarketTradeSheetFragment : Hilt_SelectMarketTradeSheetFragment() {

    /**
     * Scoped to the host activity, so every fragment of that activity shares this CoinsViewModel
     * and its coinStatsResultLive.
     */
    private val viewModel by activityViewModels<CoinsViewModel>()
    @Inject
    lateinit var sharedPrefs: SharedPrefs

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSelectMarketTradeSheetBinding

    companion object {

        const val DEFAULT_POSITION = 0

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSelectMarketTradeSheetBinding.inflate(inflater, container, false)

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val marketPagerAdapter = MarketPagerAdapter(this)
        // The instance made here is replaced inside apply by a second instance that carries the
        // Bundle, so usdtFrag ends up with TYPE=usdt.
        var usdtFrag = MarketTradeFragment()
        usdtFrag.apply {
            val usdtMarket = Bundle()
            usdtMarket.putString("TYPE", "usdt")
            usdtFrag = MarketTradeFragment().apply {
                arguments = usdtMarket
            }
        }
        var tomanFrag = MarketTradeFragment()
        tomanFrag.apply {
            val tomanMarket = Bundle()
            tomanMarket.putString("TYPE", "irt")
            // Same pattern as above, so tomanFrag ends up with TYPE=irt.
            tomanFrag = MarketTradeFragment().apply {
                arguments = tomanMarket
            }
        }
        usdtFrag.selectionCallback = UsdtSelectionCallback(this)
        tomanFrag.selectionCallback = IrtSelectionCallback(this)
        // List order sets the pager positions: 0 is the usdt market and 1 is the irt market.
        val frags = listOf(usdtFrag, tomanFrag)
        // The adapter must be set before attach() below, because TabLayoutMediator.attach throws
        // IllegalStateException when the ViewPager2 has no adapter.
        binding.viewPagerMarket.adapter = marketPagerAdapter
        marketPagerAdapter.setTabFragments(frags)

        TabLayoutMediator(binding.tabMarket, binding.viewPagerMarket, TabConfigStrategy(this)).attach()

        val urlBuilder = StringBuilder()
        val prefs = sharedPrefs
        // A saved value such as ["btc","eth"] is parsed by Gson into a List in the stored order.
        val currencies: List<String> = if (prefs.activeCurrencies != null) {
            Log.e("activeCurrencies", "not null ${prefs.activeCurrencies}")
            Gson().fromJson<List<String>>(
                prefs.activeCurrencies,
                object : TypeToken<List<String>>() {}.type
            )
        } else {
            // Default currencies when none are saved
            val defaultCurrencies = LinkedList<String>()
            defaultCurrencies.add("rls")
            defaultCurrencies.add("btc")
            defaultCurrencies.add("eth")
            defaultCurrencies.add("ltc")
            defaultCurrencies.add("usdt")
            defaultCurrencies.add("xrp")
            defaultCurrencies.add("bch")
            defaultCurrencies.add("bnb")
            defaultCurrencies.add("eos")
            defaultCurrencies.add("doge")
            defaultCurrencies.add("xlm")
            defaultCurrencies.add("trx")
            defaultCurrencies.add("etc")
            defaultCurrencies.add("uni")
            defaultCurrencies.add("dai")
            defaultCurrencies.add("link")
            defaultCurrencies.add("dot")
            defaultCurrencies.add("aave")
            defaultCurrencies.add("ada")
            defaultCurrencies.add("shib")
            // Insertion order is kept, so the request string starts "rls,btc,eth" and ends with
            // "shib".
            defaultCurrencies
        }
        // Each code is followed by a comma, so ["btc","eth"] gives "btc,eth," before the trim
        // below.
        for (currency in currencies) {
            urlBuilder.append(currency)
            urlBuilder.append(",")
        }
        // Drops the trailing comma the loop leaves after the last code, so "btc,eth," is sent as
        // "btc,eth". An empty saved list leaves the builder empty, so there is nothing to drop.
        if (urlBuilder.isNotEmpty()) urlBuilder.deleteAt(urlBuilder.lastIndex)
        AppLogger.info("srcCurrencies $urlBuilder")
        // The request is made before observing; LiveData still delivers its latest value to an
        // observer added afterwards.
        viewModel.updateCoinsStats(urlBuilder.toString())
        // Tied to the view lifecycle, so the observer is removed when the sheet's view is
        // destroyed.
        viewModel.coinStatsResultLive.observe(viewLifecycleOwner, CoinStatsCallback(this))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs each time the dialog is shown and gets this fragment.
        dialog.setOnShowListener(BottomSheetExpandListener(this));
        return dialog
    }

}
