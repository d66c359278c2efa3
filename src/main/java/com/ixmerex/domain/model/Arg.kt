/*
 * Immutable record of thirteen values: quantities and price as Double, side, status and type as
 * String, and insertTimestamp kept as text.
 */
package com.ixmerex.domain.model

data class Arg(
    val baseQuantity: Double,
    val chainId: Int,
    val expires: Int,
    val id: Int,
    val insertTimestamp: String,
    val market: String,
    val price: Double,
    val quoteQuantity: Double,
    val remaining: Double,
    val side: String,
    val status: String,
    val type: String,
    val userId: String
)
