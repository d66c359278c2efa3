package com.walletconnect

import android.view.View
import com.ixmerex.wallet.trade.ExchangeFragment

/**
 * Focus of the exchange amount fields: the field the user is in drives the other (the paying
 * field when isSource, the receiving one otherwise).
 */
class ExchangeFocusListener(
    private val fragment: ExchangeFragment,
    private val isSource: Boolean,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only gaining focus sets editingSrc; losing focus leaves the last value.
        if (hasFocus) {
            fragment.editingSrc = isSource
        }
    }
}

/** History icon of the exchange screen: opens the exchange history. */
class ExchangeHistoryClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        // Uses the clicked view's controller; the view must sit inside a navigation host or this
        // throws.
        androidx.navigation.Navigation.findNavController(view)
            .navigate(io.ixmerex.R.id.exchangeHistoryFragment)
    }
}
