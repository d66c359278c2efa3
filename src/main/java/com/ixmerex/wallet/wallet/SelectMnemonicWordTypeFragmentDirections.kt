package com.ixmerex.wallet.wallet

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.ixmerex.R

/** Safe Args directions of SelectMnemonicWordTypeFragment: one NavDirections per action id of the nav graph. */
class SelectMnemonicWordTypeFragmentDirections private constructor() {
    /** Carries the chosen word-count index (0 = 12 words, 1 = 24 words) as the "wordCount" argument. */
    private data class ActionSelectMnemonicWordTypeFragmentToCreateMnemonicFragment(val wordCount: Int) : NavDirections {
        override val actionId: Int = R.id.action_selectMnemonicWordTypeFragment_to_createMnemonicFragment

        override val arguments: Bundle
            get() = Bundle().apply { putInt("wordCount", wordCount) }
    }

    companion object {
        fun actionSelectMnemonicWordTypeFragmentToCreateMnemonicFragment(wordCount: Int): NavDirections =
            ActionSelectMnemonicWordTypeFragmentToCreateMnemonicFragment(wordCount)

        fun actionSelectMnemonicWordTypeFragmentToImportWalletFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_selectMnemonicWordTypeFragment_to_importWalletFragment)
    }
}
