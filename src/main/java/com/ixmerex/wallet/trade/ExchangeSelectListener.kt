/*
 * Applies a pair chosen from a selection list: it zeroes the estimate price, installs the pair as
 * the fragment's options in sell mode, clears the source field and rate text, then passes src and
 * dst to the view model.
 */
package com.ixmerex.wallet.trade

import com.ixmerex.domain.model.ExchangeOptions
import com.walletconnect.ExchangeConfig

/**
 * Listener for exchange option selection events.
 * Handles updates when user selects an exchange pair.
 */
class ExchangeSelectListener(private val fragment: ExchangeFragment) : ExchangeConfig {
    override fun <T> onSelected(data: T) {
        if (data is ExchangeOptions) {
            fragment.estimate.price = 0.0
            fragment.options = data
            fragment.binding.w.text = ""
            fragment.isSell = true
            fragment.binding.i.requestFocus()
            fragment.binding.i.setText("")

            fragment.viewModel.getSpecificExchange(
                fragment.options.src,
                fragment.options.dst
            )
        }
    }
}
