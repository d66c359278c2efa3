/*
 * Builds a CoinConvert from a CoinConvertDto. The type code picks which Stats entry supplies the
 * latest value, and status is passed through unchanged.
 */
@file:JvmName("CoinConvertDtoKt")

package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.CoinConvert

fun CoinConvertDto.toCoinConvert(type : String): CoinConvert{
    // Matching is exact and case-sensitive. An unknown code such as "BTC" gives "", while a known
    // code with null stats or a null entry gives null.
    val latest = when (type) {
        "eth" -> {
            stats?.secoundData?.latest
        }
        "btc" -> {
            stats?.btcUsdtData?.latest
        }
        "bnb" -> {
            stats?.thirdData?.latest
        }
        "matic" -> {
            stats?.maticData?.latest
        }
        "avax" -> {
            stats?.avaxData?.latest
        }
        "ftm" -> {
            stats?.ftmData?.latest
        }
        "usdt" -> {
            stats?.data?.latest
        }
        else -> {
            ""
        }
    }
    return CoinConvert(
        src = type,
        latest = latest,
        status = status
    )
}
