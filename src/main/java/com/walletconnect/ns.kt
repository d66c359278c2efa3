package com.walletconnect

import android.view.View

/** androidx.viewbinding.ViewBindings under its shrunk name: [G] is findChildViewById. */
object ns {
    @JvmStatic
    fun G(id: Int, rootView: View): View? = CurrencyUtils.findChildViewById(id, rootView)
}
