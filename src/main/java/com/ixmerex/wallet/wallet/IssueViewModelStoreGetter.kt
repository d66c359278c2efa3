/*
 * Returns the host activity's view model store, so the view model is scoped to the activity rather
 * than this fragment.
 */
package com.ixmerex.wallet.wallet

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class IssueViewModelStoreGetter(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
