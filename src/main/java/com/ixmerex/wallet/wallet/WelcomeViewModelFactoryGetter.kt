/*
 * Provides the host activity's default view model factory, so the welcome view model is created by
 * the activity's factory.
 */
package com.ixmerex.wallet.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class WelcomeViewModelFactoryGetter(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
