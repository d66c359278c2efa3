package com.walletconnect

/** Told when a list gains an item (a custom token); as a sheet result it is the added item. */
interface ItemAddedCallback : SheetResultCallback {
    fun <T> onTokenAdded(token: T)

    /**
     * Each sheet result goes to onTokenAdded with its type unchanged.
     */
    override fun <T> onResult(t: T) = onTokenAdded(t)
}
