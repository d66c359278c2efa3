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


}
