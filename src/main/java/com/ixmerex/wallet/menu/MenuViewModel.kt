package com.ixmerex.wallet.menu

import com.walletconnect.BaseViewModel
import com.walletconnect.SingleLiveEvent

/**
 * Carries one-off menu events from the row listeners to MenuFragment.
 */
class MenuViewModel : BaseViewModel() {

    /**
     * Holds a locale tag; each value is delivered once.
     */
    val languageState = SingleLiveEvent<String>()

    /** Posts the chosen locale tag (fa, en, ar, tr) to languageState. */
    fun setLanguage(language: String) {
        languageState.value = language
    }
}
