/*
 * Pairs a wallet address and chain id with an optional wallet name.
 */
package com.ixmerex.domain.model

data class WCAccount(
    val walletName: String?,
    val walletAddress: String,
    val chainId: String
)
