package com.walletconnect

import androidx.paging.PagingData
import com.ixmerex.domain.model.Estimate
import com.ixmerex.domain.model.ExchangeHistory
import com.ixmerex.domain.model.ExchangeOptions
import com.ixmerex.domain.model.ExchangeTrade
import kotlinx.coroutines.flow.Flow

/**
 * The exchange's instant-convert calls: pairs (cached in the exchange table), balance, estimate,
 * trade and trade history. Implemented by [ExchangeRepositoryImpl].
 */
interface ExchangeApi {
    fun getExchangeHistory(): Flow<PagingData<ExchangeHistory>>

    /**
     * type is the trade side, as estimateExchange's "buy" or "sell".
     */
    fun createExchange(
        type: String,
        src: String,
        dst: String,
        amount: Double,
        price: Double,
        token: String
    ): Flow<Resource<ExchangeTrade>>

    /**
     * A plain list without Resource, so no loading or error state reaches the caller.
     */
    fun getSrcExchanges(): Flow<List<ExchangeOptions>>

    fun getCurrencyBalance(currency: String): Flow<Resource<Double>>

    /**
     * type is "sell" or "buy" (see ExchangeRateTimer); src and dst name the pair.
     */
    fun estimateExchange(type: String, src: String, dst: String): Flow<Resource<Estimate>>

    fun getDstExchanges(src: String): Flow<List<ExchangeOptions>>

    fun getOptions(): Flow<Resource<ArrayList<ExchangeOptions>>>

    fun getSpecificExchange(src: String, dst: String): Flow<ExchangeOptions>
}
