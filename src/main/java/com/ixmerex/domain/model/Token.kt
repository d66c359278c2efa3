/*
 * Describes one wallet token; balance and USDT prices are kept as strings.
 */
package com.ixmerex.domain.model

import java.io.Serializable

/**
 * Only netwok has no default, so every construction must supply it.
 */
data class Token(
    var symbol: String? = "",
    var contractAddress: String? = null,
    val netwok: String,
    var walletAddress: String? = null,
    var balance: String? = null,
    var isAdded: Boolean = false,
    var isCustom: Boolean = false,
    var decimals: Int? = null,
    var position: Int? = 0,
    var priceToUsdt: String? = null,
    var balanceToUsdt: String? = null,
    var imageSymbol: String? = null
): Serializable
