package com.ixmerex.wallet.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe-Args directions from ImportWalletByTypeFragment. */
class ImportWalletByTypeFragmentDirections private constructor() {
    companion object {
        /**
         * Carries no arguments, so the destination receives an empty bundle.
         */
        fun actionImportWalletByTypeFragmentToImportLocketFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_importWalletByTypeFragment_to_importLocketFragment)
    }
}
