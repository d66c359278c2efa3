/*
 * Holds one market's daily and latest price figures. All of them are strings except dayChange, a
 * Float, and isClosed, a Boolean.
 */
package com.ixmerex.data.remote.dto

data class CoinStatsDto(
    val bestBuy: String,
    val bestSell: String,
    val dayChange: Float,
    val dayClose: String,
    val dayHigh: String,
    val dayLow: String,
    val dayOpen: String,
    val isClosed: Boolean,
    val latest: String,
    val volumeDst: String,
    val volumeSrc: String
)
