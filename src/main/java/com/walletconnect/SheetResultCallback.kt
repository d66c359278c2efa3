package com.walletconnect

/** What a sheet or dialog hands back to the screen that opened it (a network, a token...). */
interface SheetResultCallback {
    /**
     * T is picked by each caller, so the receiver must check what it gets.
     */
    fun <T> onResult(t: T)
}
