package com.walletconnect

/** Row callback of the shrunk list adapters: [a] a tapped item and its position, [b] a tapped symbol. */
interface h6<T> {
    /**
     * item is nullable, so an implementation must handle a tap without an item.
     */
    fun a(pos: Int, item: T?)

    fun b(symbol: String)
}
