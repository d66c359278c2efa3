/*
 * Waits 100 ms, then refreshes the fragment's pair UI.
 */
package com.walletconnect

import com.ixmerex.wallet.trade.ExchangeFragment
import kotlinx.coroutines.delay

suspend fun ExchangeSwapCoroutine(fragment: ExchangeFragment) {
    delay(100L)
    fragment.refreshPairUi()
}
