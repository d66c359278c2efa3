package com.ixmerex.wallet.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe-Args directions from ShowSecretPhraseFragment. */
class ShowSecretPhraseFragmentDirections private constructor() {
    companion object {
        /**
         * No arguments are passed to the continue screen.
         */
        fun actionShowSecretPhraseFragmentToShowSecretPhraseContinueFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_showSecretPhraseFragment_to_showSecretPhraseContinueFragment)
    }
}
