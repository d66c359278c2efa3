/*
 * Each emitted token list replaces the adapter's list, after which the adapter is told to redraw
 * every row.
 */
package com.ixmerex.wallet.wallet

import com.ixmerex.domain.model.Token
import com.walletconnect.TokenListAdapter3

class TokenListUpdater(private val tokenListAdapter: TokenListAdapter3) : Function1<List<Token>, Unit> {
    override fun invoke(tokens: List<Token>) {
        tokenListAdapter.tokens = tokens as ArrayList<Token>
        tokenListAdapter.notifyDataSetChanged()
        tokenListAdapter.notifyDataSetChanged()
    }
}
