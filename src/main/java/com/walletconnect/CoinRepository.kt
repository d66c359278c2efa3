package com.walletconnect

import com.ixmerex.domain.model.Coin
import kotlinx.coroutines.flow.Flow

/**
 * The market data the coin screens read: the cached coin list with bookmarks, the exchange's
 * options and market stats, and the bookmark table. Implemented by [CoinRepositoryImpl].
 */
interface CoinRepository {
    fun getCoin(): Flow<Resource<List<Coin>>>

    fun getOptions(): Flow<Unit>

    fun getMarketStats(srcCurrency: String?, dstCurrency: String?): Flow<Resource<List<MarketStatsResponse>?>>

    fun getMarketStatsBySymbol(symbol: String?): Flow<Resource<List<MarketStatsResponse>?>>

    /**
     * Unlike getMarketStats, the list is non-null but its entries may be null.
     */
    fun getMarketStatsUsdt(srcCurrency: String?): Flow<Resource<List<MarketStatsResponse?>>>

    /**
     * The data type of the Resource is left open; callers must cast it.
     */
    fun getCoinsStats(fromList: String, toList: String): Flow<Resource<*>>

    /**
     * currency may be null; symbol may not.
     */
    fun addBookmark(symbol: String, currency: String?): Flow<Resource<Unit>>

    fun deleteBookmark(symbol: String, currency: String?): Flow<Resource<Unit>>

    fun getAllBookmark(): Flow<Resource<List<Coin>>>
}
