/*
 * For each query string, keeps the sheet's tokens whose symbol contains it and pushes that subset
 * back through ReceiveTokenBottomSheet.updateTokens.
 */
package com.walletconnect

import com.ixmerex.wallet.wallet.ReceiveTokenBottomSheet
import kotlinx.coroutines.flow.FlowCollector

internal class TokenSearchCollector(private val sheet: ReceiveTokenBottomSheet) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        // The query is uppercased before matching, so "eth" matches symbol "ETH", while the symbol
        // itself is compared as stored.
        val filtered = sheet.tokens.asSequence()
            .filter { it.symbol?.contains(value.uppercase())!! }
            .toList()
        ReceiveTokenBottomSheet.updateTokens(sheet, ArrayList(filtered))
    }
}
