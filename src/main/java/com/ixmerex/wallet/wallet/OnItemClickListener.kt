package com.ixmerex.wallet.wallet

import com.ixmerex.domain.model.Token
import com.walletconnect.ItemClickListener

/** A token-row tap reported by its position only (the wallet home list). */
interface OnItemClickListener : ItemClickListener<Token> {
    fun onItemClick(position: Int)

    /**
     * The Token is dropped, so implementers see only the row position.
     */
    override fun onItemClick(position: Int, item: Token?) = onItemClick(position)
}
