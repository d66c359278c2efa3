package com.ixmerex.wallet.trade

import com.ixmerex.domain.model.ExchangeOptions
import com.walletconnect.ExchangeConfig

/**
 * Implementation of [ExchangeConfig] that listens for selected exchange markets and updates the UI accordingly.
 *
 * @property fragment The [ExchangeFragment] instance to update with market data.
 */
class ExchangeMarketCallback(private val fragment: ExchangeFragment) : ExchangeConfig {
    /**
     * Clears the old rate first, so the emptied fields don't convert at the previous pair's price.
     * A new pair always starts in sell direction.
     */
    override fun <T> onSelected(data: T) {
        if (data is ExchangeOptions) {
            fragment.estimate.price = 0.0
            fragment.options = data
            fragment.binding.i.requestFocus()
            fragment.binding.i.setText("")
            fragment.binding.w.text = ""
            fragment.isSell = true

            // Posting the pair runs the fragment's pair observer, which fetches estimate and
            // balance.
            fragment.viewModel.specificExchange.value = fragment.options
            fragment.viewModel.getSpecificExchange(
                fragment.options.src,
                fragment.options.dst
            )
        }
    }
}
