package com.walletconnect

/**
 * What SelectMarketExchangeFragment is opened with: the receiver of the exchange pair the user
 * picks (ExchangeSelectListener for the source side, ExchangeMarketCallback for the destination).
 */
interface ExchangeConfig {
    /**
     * T is chosen by the caller; nothing here checks it.
     */
    fun <T> onSelected(data: T)
}
