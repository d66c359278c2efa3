package com.ixmerex.wallet.market

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.walletconnect.CallbackAdapter
import com.walletconnect.ClickDispatcher
import com.walletconnect.MarketBinding
import com.walletconnect.MarketPagerAdapter
import com.walletconnect.searchCoinsCoroutine
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Market tab: a search field over five market lists (all, favourites, rial, tether, bitcoin). The
 * debounced query goes to the shared CoinsViewModel's symbolResult, which each list filters by.
 */
@AndroidEntryPoint
class MarketFragment : Hilt_MarketFragment() {

    lateinit var binding: MarketBinding

    /** Shared with the list tabs, which read the search query from it. */
    val viewModel: CoinsViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MarketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pagerAdapter = MarketPagerAdapter(this)
        // The adapter must be set before the mediator attaches, because TabLayoutMediator.attach
        // throws while the ViewPager2 has no adapter.
        binding.viewPagerMarket.adapter = pagerAdapter
        // Page order matches the tab titles CallbackAdapter sets: all, favourites, rial, tether, bitcoin.
        pagerAdapter.setTabFragments(
            listOf(
                MarketAllFragment(),
                BookmarksFragment(),
                MarketRlsFragment(),
                MarketUsdtFragment(),
                MarketBscFragment()
            )
        )
        // One tab is created per page, so the titles must stay in step with the list above.
        TabLayoutMediator(binding.tabMarket, binding.viewPagerMarket, CallbackAdapter(this, 0)).attach()
        binding.imgClear.setOnClickListener(ClickDispatcher(this, 0))
        // The search runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and never touches a released binding.
        viewLifecycleOwner.lifecycleScope.launch {
            searchCoinsCoroutine(this@MarketFragment)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val stableFlag = 0
    }
}
