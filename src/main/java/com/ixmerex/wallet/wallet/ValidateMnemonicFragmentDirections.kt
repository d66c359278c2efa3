package com.ixmerex.wallet.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe-Args directions from ValidateMnemonicFragment. */
class ValidateMnemonicFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments to the wallet screen.
         */
        fun actionValidateMnemonicFragmentToWalletFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_validateMnemonicFragment_to_walletFragment)
    }
}
