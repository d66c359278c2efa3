package com.ixmerex.wallet.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe-Args directions from WelcomePageFragment. */
class WelcomePageFragmentDirections private constructor() {
    companion object {
        /**
         * Both welcome actions carry no arguments and differ only in their action id.
         */
        fun actionWelcomePageFragmentToImportWalletFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_welcomePageFragment_to_importWalletFragment)

        fun actionWelcomePageFragmentToWalletIssueFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_welcomePageFragment_to_walletIssueFragment)
    }
}
