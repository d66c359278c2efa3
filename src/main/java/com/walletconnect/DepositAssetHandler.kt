package com.walletconnect

import android.widget.Toast
import com.ixmerex.wallet.wallet.FragmentDepositAsset

/** The deposit request's states on the deposit screen: submit waits while it runs, and the outcome is shown. */
class DepositAssetHandler(private val fragment: FragmentDepositAsset) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
        // Any other state is ignored and leaves the button as it was.
        when (state) {
            is Result.Loading -> fragment.binding.btnSubmit.isEnabled = false
            is Result.Success<*> -> {
                fragment.binding.btnSubmit.isEnabled = true
                // A null data shows an empty toast rather than the text "null".
                Toast.makeText(fragment.requireContext(), state.data?.toString().orEmpty(), Toast.LENGTH_SHORT).show()
            }
            is Result.Error -> {
                fragment.binding.btnSubmit.isEnabled = true
                // The button is enabled again so the user can retry after an error.
                Toast.makeText(fragment.requireContext(), state.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
