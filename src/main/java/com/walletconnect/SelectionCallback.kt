package com.walletconnect

import com.ixmerex.domain.model.Wallet

/**
 * What a picker sheet hands back when the user chooses an item. The shrunk callers implement the
 * one generic [a]; the readable entry points of the sheets hand on to it.
 */
interface SelectionCallback {
    /**
     * The default does nothing, so an implementation that overrides nothing ignores every
     * selection.
     */
    fun <T : Any> a(t: T) {}

    /**
     * Each entry point here hands its value on to a.
     */
    fun onSelectedWallet(wallet: Wallet) = a(wallet)

    fun onSelected(selected: Boolean) = a(selected)

    fun onSelect(item: String) = a(item)
}
