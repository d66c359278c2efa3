package com.walletconnect

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixmerex.wallet.trade.DexFragment
import com.ixmerex.wallet.trade.SelectMarketTradeSheetFragment
import io.ixmerex.R

/**
 * Tab titles of the tabbed trade screens: the market sheet's tether and toman lists, and the DEX
 * screen's single trade page.
 */
class TabConfigStrategy(private val fragment: Fragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Any other fragment leaves the tab text as it is.
        when (fragment) {
            is SelectMarketTradeSheetFragment -> tab.text = fragment.getString(
                if (position == 0) R.string.usdt else R.string.toman
            )
            is DexFragment -> tab.text = fragment.getString(R.string.dex_trade)
        }
    }
}
