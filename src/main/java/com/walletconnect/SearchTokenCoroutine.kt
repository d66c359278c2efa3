/*
 * Drives token search from the sheet's search field: text changes are debounced by 400 ms, and
 * each settled query goes to TokenSearchCollector.
 */
package com.walletconnect

import com.ixmerex.wallet.wallet.ReceiveTokenBottomSheet
import com.ixmerex.wallet.wallet.textChanges
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce

@ExperimentalCoroutinesApi
    @FlowPreview
    class SearchTokenCoroutine(private val sheet: ReceiveTokenBottomSheet) {

        suspend fun search() {
            // collect suspends the caller for as long as the text flow keeps emitting.
            sheet.binding.edtSearch.textChanges().debounce(400).collect(TokenSearchCollector(sheet))
        }
    }
