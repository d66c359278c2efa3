/*
 * Supplies the host activity's default view model factory, so a fragment's lazy view model is
 * built by the activity's factory.
 */
package com.ixmerex.wallet.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class IssueViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
