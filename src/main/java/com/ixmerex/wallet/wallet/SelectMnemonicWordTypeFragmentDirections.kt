package com.ixmerex.wallet.wallet

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe-Args directions from SelectMnemonicWordTypeFragment. */
class SelectMnemonicWordTypeFragmentDirections private constructor() {
    /** To the new-mnemonic screen with the chosen word-count index. */
    private data class ActionSelectMnemonicWordTypeFragmentToCreateMnemonicFragment(val index: Int) : NavDirections {
        override val actionId: Int
            get() = R.id.action_selectMnemonicWordTypeFragment_to_createMnemonicFragment

        /**
         * A new Bundle on every read. The destination reads the int under the key "index".
         */
        override val arguments: Bundle
            get() = Bundle().apply { putInt("index", index) }
    }

    companion object {
        /**
         * A data class, so two directions with the same index are equal.
         */
        fun actionSelectMnemonicWordTypeFragmentToCreateMnemonicFragment(index: Int): NavDirections =
            ActionSelectMnemonicWordTypeFragmentToCreateMnemonicFragment(index)

        /**
         * No arguments are passed to the import screen.
         */
        fun actionSelectMnemonicWordTypeFragmentToImportWalletFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectMnemonicWordTypeFragment_to_importWalletFragment)
    }
}
