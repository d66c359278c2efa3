/*
 * Mutable wallet record; every property except walletName and credentials can be reassigned.
 */
package com.ixmerex.domain.model

/**
 * Callers must supply mnemonic, walletName and credentials, since these have no defaults.
 */
data class Wallet(
    var walletId: Int? = null,
    var mnemonic: String,
    val walletName: String,
    val credentials: Any?,
    var balance: String? = null,
    var isSelected: Boolean = false,
    var dolarPrice: String? = null,
    var isLoading: Boolean? = null,
    var allCoinsBalance: String? = null,
    var walletAddress: String? = null,
)
