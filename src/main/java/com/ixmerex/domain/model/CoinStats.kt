/*
 * Holds day figures for a src and dst pair; every other field is nullable, and most are text.
 */
package com.ixmerex.domain.model

data class CoinStats(
    val src: String,
    val dst: String,
    val bestBuy: String?,
    val bestSell: String?,
    val dayChange: Float?,
    val dayClose: String?,
    val dayHigh: String?,
    val dayLow: String?,
    val dayOpen: String?,
    val isClosed: Boolean?,
    val latest: String?,
    val volumeDst: String?,
    val volumeSrc: String?
)
