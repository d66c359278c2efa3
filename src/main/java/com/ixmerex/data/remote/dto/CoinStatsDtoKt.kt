/*
 * Turns a CoinStatsDto into a CoinStats, placing the caller's src and dst ahead of the copied
 * fields.
 */
@file:JvmName("CoinStatsDtoKt")

package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.CoinStats

fun CoinStatsDto.toCoinStats(src: String , dst : String): CoinStats {
    // The positional arguments must follow the CoinStats parameter order.
    return CoinStats(
        src,
        dst,
        bestBuy,
        bestSell,
        dayChange,
        dayClose,
        dayHigh,
        dayLow,
        dayOpen,
        isClosed,
        latest,
        volumeDst,
        volumeSrc
    )
}
