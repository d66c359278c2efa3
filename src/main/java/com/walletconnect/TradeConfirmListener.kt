package com.walletconnect

/**
 * Answer of the order confirmation sheet (ConfirmTradeSheet): confirmed or cancelled. invoke(true)
 * is a confirmation, invoke(false) a cancellation.
 */
interface TradeConfirmListener {
    fun onConfirm()

    fun onCancel()

    /**
     * A single entry point for the sheet's boolean answer; exactly one of the two callbacks runs.
     */
    operator fun invoke(confirmed: Boolean) = if (confirmed) onConfirm() else onCancel()
}
