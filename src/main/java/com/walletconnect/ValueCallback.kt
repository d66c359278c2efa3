package com.walletconnect

/** A callback handed one value; CallbackAdapter2 passes it on to the function it holds. */
interface ValueCallback {
    /**
     * The value may be null, so implementations must accept it.
     */
    fun call(value: Any?)
}
