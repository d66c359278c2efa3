/*
 * Inflates the dex layout and checks its required child views in a fixed order, failing with the
 * id of the first missing one. It then builds the binding from the views it keeps. In
 * onViewCreated it attaches a pager adapter holding one TradeFragment page, links the tab strip to
 * the pager through TabLayoutMediator with TabConfigStrategy, and turns off swiping. onCreateView
 * must run first, because onViewCreated reads the lateinit binding it sets.
 */
package com.ixmerex.wallet.trade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import com.walletconnect.FragmentDexBinding
import com.walletconnect.MarketPagerAdapter
import com.walletconnect.TabConfigStrategy
import com.walletconnect.CurrencyUtils
import dagger.hilt.android.AndroidEntryPoint
import io.ixmerex.R

/**
 * Fragment for Dex feature which hosts a [TabLayout] over a [ViewPager2],
 * currently holding only [TradeFragment] (dex trade)
 */
@Suppress("VulnerableCodeUsages")
@AndroidEntryPoint
class DexFragment : Hilt_DexFragment() {

    /**
     * Assigned only when every required view is found in onCreateView; reading it before then
     * throws because it is lateinit.
     */
    lateinit var binding: FragmentDexBinding
    lateinit var dexViewPagerAdapter: MarketPagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_dex, container, false)
        // Bind the required views; the first missing one is reported by its id
        var missingId = R.id.progress_coins
        val progressCoins = (CurrencyUtils.findChildViewById(R.id.progress_coins, view) as LinearProgressIndicator?)
        if (progressCoins != null) {
            missingId = R.id.tab_dex
            val tabDex = (CurrencyUtils.findChildViewById(R.id.tab_dex, view) as TabLayout?)
            if (tabDex != null) {
                missingId = R.id.tv_select_wallet
                // tv_select_wallet and txt_dex are only checked for presence and are not passed to
                // the binding.
                if ((CurrencyUtils.findChildViewById(R.id.tv_select_wallet, view) as MaterialTextView?) != null) {
                    missingId = R.id.txt_dex
                    if ((CurrencyUtils.findChildViewById(R.id.txt_dex, view) as MaterialTextView?) != null) {
                        missingId = R.id.viewPager_dex
                        val viewPagerDex = (CurrencyUtils.findChildViewById(R.id.viewPager_dex, view) as ViewPager2?)
                        if (viewPagerDex != null) {
                            // Assumes the layout root is a ConstraintLayout; any other root type
                            // throws ClassCastException.
                            val root = view as ConstraintLayout
                            binding = FragmentDexBinding(root, progressCoins, tabDex, viewPagerDex)
                            return root
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the full
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dexViewPagerAdapter = MarketPagerAdapter(this)
        // With a single page, INITIAL_TAB index 0 is this TradeFragment.
        val fragments = listOf(TradeFragment())
        (binding.c as ViewPager2).adapter = dexViewPagerAdapter
        dexViewPagerAdapter.setTabFragments(fragments)
        // attach() creates one tab per adapter item, lets TabConfigStrategy set up each tab, and
        // keeps tab selection and the current page in sync.
        TabLayoutMediator(
            binding.b as TabLayout,
            binding.c as ViewPager2,
            TabConfigStrategy(this)
        ).attach()
        (binding.c as ViewPager2).isUserInputEnabled = false
    }


    /**
     * Index 0 is the TradeFragment page, the only entry in the list built in onViewCreated.
     */
    companion object {
        /**
         * default initial tab is 0
         */
        const val INITIAL_TAB = 0
    }
}
