package com.walletconnect

import androidx.recyclerview.widget.RecyclerView
import com.ixmerex.domain.model.ExchangeOptions

/**
 * What the exchange pair picker (SelectMarketExchangeFragment) needs of its list: which side it
 * shows (isSource), the pairs shown, and a callback with the tapped pair and the side. The list
 * injected is ExchangeMarketAdapter.
 */
abstract class ExchangeOptionsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract var isSource: Boolean

    abstract var items: ArrayList<ExchangeOptions>

    /**
     * Nullable, so callers check it before invoking; the Boolean is the side, as isSource.
     */
    var onItemClick: ((ExchangeOptions?, Boolean) -> Unit)? = null
}
