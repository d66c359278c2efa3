/*
 * Debounces the sheet's search-field text by 200 ms and hands each settled query to a
 * ShowTokenSearchCollector, suspending while collecting.
 */
package com.walletconnect

import com.ixmerex.wallet.wallet.ShowTokenBottomSheet
import com.ixmerex.wallet.wallet.textChanges
import kotlinx.coroutines.flow.debounce

suspend fun ShowTokenBottomSheet.onSearchTokens() {
    binding.edtSearch.textChanges().debounce(200).collect(ShowTokenSearchCollector(this))
}
