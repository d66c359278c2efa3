package com.ixmerex.wallet.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe-Args directions from WalletIssueFragment. */
class WalletIssueFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments to the recover screen.
         */
        fun actionWalletIssueFragmentToWalletRecoverFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_walletIssueFragment_to_walletRecoverFragment)
    }
}
