package com.ixmerex.wallet.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe Args directions of WalletIssueFragment: one NavDirections per action id of the nav graph. */
class WalletIssueFragmentDirections private constructor() {
    companion object {
        fun actionWalletIssueFragmentToWalletRecoverFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_walletIssueFragment_to_walletRecoverFragment)
    }
}
