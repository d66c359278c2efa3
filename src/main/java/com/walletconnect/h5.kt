package com.walletconnect

import com.ixmerex.domain.model.Wallet

/**
 * WalletAdapter under the shrunk names SelectActivieWalletBottomSheet uses: [a] is the wallet list,
 * [b] the row callback.
 */
class h5 : WalletAdapter() {
    var a: ArrayList<Wallet>
        get() = ArrayList(wallets)
        set(value) {
            items = value
        }

    var b: h6<Wallet>? = null
        set(value) {
            field = value
            // Setting b to null also clears itemClickListener, so rows stop reporting taps.
            itemClickListener = value?.let { callback ->
                object : ItemClickListener<Wallet> {
                    override fun onItemSelected(position: Int, item: Wallet) = callback.a(position, item)
                }
            }
        }
}
