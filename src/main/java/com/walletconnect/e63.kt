package com.walletconnect

import androidx.activity.OnBackPressedCallback

/** OnBackPressedCallback under its shrunk name: subclasses handle the back press in [a]. */
abstract class e63(enabled: Boolean) : OnBackPressedCallback(enabled) {
    abstract fun a()

    /**
     * Every back press routed here while the callback is enabled ends in a.
     */
    override fun handleOnBackPressed() = a()
}
