package com.walletconnect

/**
 * One market of the exchange's /market/stats reply; the repositories pick markets by their
 * source and destination currency codes.
 */
data class MarketStatsResponse(
    val srcCurrency: String?,
    val dstCurrency: String?
)

/**
 * The /market/stats reply as CoinRepositoryImpl reads it: the list of markets.
 */
data class MarketStatsListDto(
    val stats: List<MarketStatsResponse>?
)
