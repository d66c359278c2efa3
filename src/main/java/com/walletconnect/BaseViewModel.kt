package com.walletconnect

import androidx.lifecycle.ViewModel

/**
 * The base of the menu's view model; it adds nothing to [ViewModel].
 */
open class BaseViewModel : ViewModel()
