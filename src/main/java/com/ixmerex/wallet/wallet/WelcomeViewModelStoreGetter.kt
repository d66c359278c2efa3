/*
 * Gives the welcome view model the host activity's store, keeping it alive across fragment views.
 */
package com.ixmerex.wallet.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class WelcomeViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
