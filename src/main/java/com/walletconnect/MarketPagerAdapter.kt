package com.walletconnect

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * ViewPager2 adapter of the tabbed screens (market tabs, market trade sheet, DEX): one page per
 * fragment of the list, in list order.
 */
class MarketPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private var tabFragments: List<Fragment> = emptyList()

    /**
     * Replaces the whole list, and notifyDataSetChanged makes every page be rebound.
     */
    fun setTabFragments(fragments: List<Fragment>) {
        tabFragments = fragments
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = tabFragments.size

    /**
     * position must be below the list size; returns the fragment held in the list.
     */
    override fun createFragment(position: Int): Fragment = tabFragments[position]
}
