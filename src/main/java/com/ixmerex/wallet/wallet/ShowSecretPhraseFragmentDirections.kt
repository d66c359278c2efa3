package com.ixmerex.wallet.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe Args directions of ShowSecretPhraseFragment: one NavDirections per action id of the nav graph. */
class ShowSecretPhraseFragmentDirections private constructor() {
    companion object {
        fun actionShowSecretPhraseFragmentToShowSecretPhraseContinueFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_showSecretPhraseFragment_to_showSecretPhraseContinueFragment)
    }
}
