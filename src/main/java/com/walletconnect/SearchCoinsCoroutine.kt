/*
 * Turns text changes in the fragment's search field into a flow and hands each settled query to
 * SearchCoinsCollector.
 */
package com.walletconnect

import androidx.core.widget.doOnTextChanged
import com.ixmerex.wallet.market.MarketFragment
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.debounce

/**
 * The flow never completes by itself, so this suspends until the collecting coroutine is
 * cancelled.
 */
public suspend fun searchCoinsCoroutine(fragment: MarketFragment) {

    val editText = fragment.binding.edtSearch

    // create flow from EditText
    @OptIn(ExperimentalCoroutinesApi::class)
    val flow = callbackFlow<String> {

        val watcher = editText.doOnTextChanged { text, _, _, _ ->
            trySend(text.toString())
        }
        // On cancellation the watcher is removed from the field.
        awaitClose { editText.removeTextChangedListener(watcher) }
    }.debounce(200)

    val collector = SearchCoinsCollector(fragment)

    // collect
    flow.collect(collector)
}
