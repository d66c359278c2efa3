/*
 * Hands the welcome screen's lazy view model the host activity's default creation extras on first
 * access.
 */
package com.ixmerex.wallet.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class WelcomeCreationExtrasGetter(private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return fragment.requireActivity().defaultViewModelCreationExtras
    }
}
