/*
 * Holds one statistics response in which Gson's SerializedName maps each hyphenated pair key of
 * the JSON object, such as "eth-usdt", to its own CoinStatsDto property.
 */
package com.ixmerex.data.remote.dto

import com.google.gson.annotations.SerializedName

data class Stats(
    @SerializedName("usdt-rls")
    val data: CoinStatsDto,
    @SerializedName("eth-usdt")
    val secoundData: CoinStatsDto,
    @SerializedName("bnb-usdt")
    val thirdData: CoinStatsDto,
    @SerializedName("matic-usdt")
    val maticData: CoinStatsDto,
    @SerializedName("ftm-usdt")
    val ftmData: CoinStatsDto,
    @SerializedName("avax-usdt")
    val avaxData: CoinStatsDto,
    @SerializedName("btc-usdt")
    val btcUsdtData: CoinStatsDto,
)
