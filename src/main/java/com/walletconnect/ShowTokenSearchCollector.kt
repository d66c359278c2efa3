/*
 * For each search string, builds a fresh list of the sheet's tokens whose symbol contains that
 * string, ignoring case, and shows those matches.
 */
package com.walletconnect

import com.ixmerex.domain.model.Token
import com.ixmerex.wallet.wallet.ShowTokenBottomSheet
import kotlinx.coroutines.flow.FlowCollector

class ShowTokenSearchCollector(
    private val sheet: ShowTokenBottomSheet
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val res = arrayListOf<Token>()
        sheet.tokens.forEach {
            // The true argument makes the match case-insensitive, so "eth" matches "ETH".
            if (it.symbol!!.contains(value, true))
                res.add(it)
        }
        ShowTokenBottomSheet.showTokenItems(sheet, res)
    }
}
