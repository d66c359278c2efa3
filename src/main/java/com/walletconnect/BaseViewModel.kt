package com.walletconnect

import androidx.lifecycle.ViewModel

/** Base of the app's small screen view models (MenuViewModel); it adds nothing to ViewModel. */
open class BaseViewModel : ViewModel()
