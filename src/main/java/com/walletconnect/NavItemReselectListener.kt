/*
 * Handles reselecting the current bottom navigation item: the item id gives a fragment tag, the
 * tag gives a NavHostFragment, and that fragment's controller pops back to the graph's start
 * destination.
 */
package com.walletconnect

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class NavItemReselectListener(
    private val graphIdToTagMap: SparseArray<String>,
    private val fragmentManager: FragmentManager
) : BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onNavigationItemReselected(item: MenuItem) {
        val fragmentTag = graphIdToTagMap[item.itemId]
        // A missing tag, a missing fragment or a fragment of another type makes this cast throw.
        val currentFragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment
        val navController = currentFragment.navController
        // Pops back to the graph's root while keeping the root itself.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }
}
