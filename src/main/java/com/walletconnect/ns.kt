package com.walletconnect

import android.view.View

/** androidx.viewbinding.ViewBindings under its shrunk name: [G] is findChildViewById. */
object ns {
    /**
     * Returns null when rootView has no child with this id, so callers must check the result.
     */
    @JvmStatic
    fun G(id: Int, rootView: View): View? = CurrencyUtils.findChildViewById(id, rootView)

    /** Okio's isAndroidGetsocknameError: an AssertionError Android's getsockname throws on a closed socket. */
    @JvmStatic
    fun Z(e: AssertionError): Boolean =
        e.cause != null && e.message?.contains("getsockname failed") == true
}
