package com.walletconnect

import androidx.lifecycle.ViewModel

/** The base the app's view models extend (shrunk name of androidx.lifecycle.ViewModel's place in the tree). */
abstract class ga5 : ViewModel() {
    /** onCleared under its shrunk name (ActivityViewModelLazy's view model overrides it). */
    open fun b() {
    }

    /**
     * Subclasses override b; overriding onCleared itself would skip b.
     */
    override fun onCleared() {
        b()
    }
}
