/*
 * Keeps a local coin cache, bookmarks and exchange settings in step with the remote API, and
 * exposes each operation as a cold Flow that runs only when collected. Most methods emit Loading
 * first and then Success or Error. getCoin refreshes the coin table from the network and then
 * reads it back from the database, so cached rows are still returned after a caught HttpException
 * or IOException. getOptions writes exchange configuration into sharedPrefs, where other code
 * reads it. The market-stats methods fetch the full stats list and filter it in memory.
 */
package com.walletconnect

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.data.local.dao.BookmarkDao
import com.ixmerex.data.local.dao.CoinDao
import com.ixmerex.data.local.entity.BookmarkEntity
import com.ixmerex.data.local.entity.CoinBookmarkEntity
import com.ixmerex.data.local.entity.toCoin
import com.ixmerex.data.remote.dto.CoinDto
import com.ixmerex.data.remote.dto.toCoinEntity
import com.ixmerex.domain.model.Coin
import com.ixmerex.domain.model.Options
import java.io.IOException
import retrofit2.HttpException as ApiException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class CoinRepositoryImpl(
    val apiService: ApiService,
    private val coinDao: CoinDao,
    private val bookmarkDao: BookmarkDao,
    val sharedPrefs: SharedPrefs,
    pref: EncryptSharedPref
) : CoinRepository {
    val tag = "CoinRepositoryImpl"
    /**
     * A collector can see Loading, then Error from the network step, then Success from the
     * database step, or two Errors when the network fails and the table is empty.
     */
    override fun getCoin(): Flow<Resource<List<Coin>>> = flow {

        Log.e(tag, "getCoin: in coinRepo called ${Thread.currentThread().name}")
        emit(Resource.Loading)

        try {

            Log.i(tag, "getCoin: in try")
            // The result is held as an ArrayList because addAll below appends to it in place.
            val remoteCoin: ArrayList<CoinDto> = (apiService.getCoins() as ArrayList<CoinDto>)  //fetch API

            // The table is cleared only after getCoins has returned, so a failed fetch leaves the
            // previous rows in place for the read at the end.
            coinDao.deleteAllCoins()

            val duplicateList =
                remoteCoin.map { it.copy() } // copy each element so the duplicates can be modified independently

            // For example, the copy of "BTCUSDT" becomes "BTCRLS" while the original keeps
            // "BTCUSDT", so both pairs are inserted. replace changes every occurrence of "USDT" in
            // the symbol.
            val duplicateModify = duplicateList.filter { it.symbol.contains("USDT") }.onEach {
                it.symbol = it.symbol.replace("USDT", "RLS")
            }
            // Logs null when no symbol contains "USDT".
            Log.e(tag, "getCoin: ${duplicateModify.firstOrNull()}")
            // The copies are appended after the originals, so the originals keep their indices for
            // the bookmark ids below.
            remoteCoin.addAll(duplicateModify)
            // The list index is used as the bookmark id. Because every RLS copy has lost "USDT",
            // only the original three pairs can match.
            remoteCoin.forEachIndexed { idx, coin ->
                if (coin.symbol == "BTCUSDT" ||
                    coin.symbol == "ETHUSDT" ||
                    coin.symbol == "BNBUSDT"
                ) {
                    bookmarkDao.insertBookMark(
                        //insert top 3
                        BookmarkEntity(idx, coin.symbol, "USDT ")
                    )
                }
            }

            coinDao.insertCoins(remoteCoin.map {
                it.toCoinEntity()
            })

        } catch (jp: ApiException) {
            Log.e(tag, "getCoin: exception ${jp.localizedMessage}")

            // message() is Retrofit's HTTP status message. The fallback text is used when it is
            // null.
            emit(
                Resource.Error(
                    jp.message() ?: "unspexted data ..."
                )
            )
        } catch (e: IOException) {
            Log.e(tag, "getCoin: exception ${e.localizedMessage}")

            emit(
                Resource.Error(
                    e.localizedMessage
                        ?: "server error  ..."
                )
            )
        }

        //get from persists data
        val localCoin = coinDao.getCoinsWithBookmarks()
        Log.i(tag, "getCoin: in after get ")

        // An empty table gives Error even when the fetch above succeeded, for example when the API
        // returned no coins.
        if (localCoin.isEmpty()) {
            emit(
                Resource.Error(
                    "no data inserted in DB"
                )
            )
        } else {
            emit(Resource.Success(localCoin.map { it.toCoin() }))
        }

    }

    /**
     * Never emits. Collecting it only runs the side effects on sharedPrefs. Any exception is
     * logged and swallowed, so the flow completes normally in every case.
     */
    override fun getOptions(): Flow<Unit> = flow {
        try {
            val result = apiService.fetchOptions("${ApiHosts.exchange}v2/options")
            Log.e(tag, "getOptions response $result")
            Log.e(tag, "getOptions response_body ${result.body()}")
            Log.e(tag, "getOptions response_error ${result.errorBody()}")

            if (result.isSuccessful()) {
                val body = result.body() as JsonObject?
                body?.let {
                    Log.e(tag, "getOptions $it")

                    // The exchange flag is set to true only when enabledFeatures contains
                    // "Convert". It is left unchanged when features or enabledFeatures is absent.
                    Gson().fromJson(it, Options::class.java).features?.let { features ->
                        features.enabledFeatures?.let {
                            sharedPrefs.exchange =
                                it.contains("Convert")
                        }
                    }

                    // These reads run before any of the writes below. If one of them throws, the
                    // catch at the end skips those writes, but the exchange flag may already have
                    // been stored.
                    val dataArray = it.getAsJsonArray("coins")
                    val features = it.getAsJsonObject("nobitex")
                    val amountPrecisions =
                        features.getAsJsonObject("amountPrecisions")
                    val pricePrecisions =
                        features.getAsJsonObject("pricePrecisions")
                    val activeCurrencies =
                        features.getAsJsonArray("activeCurrencies")
                    val minOrders = features.getAsJsonObject("minOrders")

                    Log.e(tag, "getOptions_activeCurrencies $activeCurrencies")

                    sharedPrefs.options = dataArray.toString()
                    sharedPrefs.amountPrecisions = amountPrecisions.toString()
                    sharedPrefs.pricePrecisions = pricePrecisions.toString()
                    sharedPrefs.activeCurrencies = activeCurrencies.toString()

                    // Each value is read as a string from the keys "2" and "13". If a key is
                    // missing, the exception is caught below, and the values already written
                    // remain.
                    minOrders?.let { mo ->
                        sharedPrefs.minTomanOrder =
                            mo.get("2").asString
                        sharedPrefs.minUsdtOrder =
                            mo.get("13").asString
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(tag, "getOptions exception: ${e}")
        }
    }


    /**
     * When a currency is null, "btc" or "rls" is used in its place. Only stats whose source and
     * destination both match exactly are kept. The result is null when the response has no stats
     * list.
     */
    override fun getMarketStats(
        srcCurrency: String?,
        dstCurrency: String?
    ): Flow<Resource<List<MarketStatsResponse>?>> {
        val url = "${ApiHosts.stats}/market/stats"
        return flow {
            emit(Resource.Loading)
            try {
                val s = srcCurrency ?: "btc"
                val d = dstCurrency ?: "rls"
                val marketStats = apiService.fetchMarketStats(url)
                emit(
                    Resource.Success(
                        marketStats.stats?.toMutableList()?.filter { it.srcCurrency == s && it.dstCurrency == d }
                    ))
            } catch (e: Exception) {
                emit(Resource.Error(e.localizedMessage ?: "error catching data in marketStat"))
            }
        }
    }

    /**
     * The comparison is exact and case-sensitive. A null symbol keeps only entries whose
     * srcCurrency is also null.
     */
    override fun getMarketStatsBySymbol(symbol: String?): Flow<Resource<List<MarketStatsResponse>?>> {
        val url = "${ApiHosts.stats}/market/stats"
        return flow {
            emit(Resource.Loading)
            try {
                val marketStats = apiService.fetchMarketStats(url)
                emit(
                    Resource.Success(
                        marketStats.stats?.toMutableList()?.filter { it.srcCurrency == symbol }
                    ))
            } catch (e: Exception) {
                emit(Resource.Error(e.localizedMessage ?: "error catching data in marketStat"))
            }
        }
    }

    /**
     * Stats of every pair from the fromList currencies to the toList ones (comma-separated codes),
     * open markets only; the body runs in marketStatsFlowCoroutine.
     */
    override fun getCoinsStats(fromList: String, toList: String): Flow<Resource<*>> = flow {
        emit(Resource.Loading)
        // The helper receives both the repository and this FlowCollector, so the values after
        // Loading are emitted from inside it.
        marketStatsFlowCoroutine(this@CoinRepositoryImpl, fromList, toList, this)
    }

    override fun addBookmark(symbol: String, currency: String?): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading)
        try {
            val res =
                bookmarkDao.insertBookMark(
                    BookmarkEntity(bookmark_symobl = symbol, coin_type = currency)
                )
            // Emits the Unit returned by the DAO insert.
            emit(Resource.Success(res))

        } catch (e: Exception) {
            emit(Resource.Error(e.localizedMessage ?: "error in insert"))
        }
    }

    override fun deleteBookmark(symbol: String, currency: String?): Flow<Resource<Unit>> = flow {
        emit(Resource.Loading)

        try {
            // Deletes by both symbol and currency, so a bookmark of the same symbol with a
            // different currency is left in place.
            val res = bookmarkDao.deleteBookMark(symbol, currency)
            emit(Resource.Success(res))
        } catch (e: Exception) {
            emit(Resource.Error(e.localizedMessage ?: "error in insert"))
        }

    }

    override fun getAllBookmark(): Flow<Resource<List<Coin>>> = flow {
        emit(Resource.Loading)
        try {
            val b: Flow<List<CoinBookmarkEntity>> = coinDao.getAllBookmark()
            // Emits a Success for every list the DAO flow produces, so this flow keeps emitting
            // for as long as that flow does.
            b.collect {
                emit(Resource.Success(it.map { coinDto ->
                    coinDto.toCoin()
                }))
            }

        } catch (e: Exception) {
            emit(Resource.Error(e.localizedMessage ?: "error in fetch"))

        }
    }

    /**
     * There is no try/catch here, so network errors and a null stats list (through the !!
     * operator) reach the collector as exceptions.
     */
    override fun getMarketStatsUsdt(srcCurrency: String?): Flow<Resource<List<MarketStatsResponse?>>> {
        val url = "${ApiHosts.stats}/market/stats"
        val dstCurrency = "usdt"
        return flow {
            emit(Resource.Loading)

            val marketStats = apiService.fetchMarketStats(url)
            // For example, srcCurrency "BTC" is lowered to "btc", and the last usdt pair with that
            // source is chosen. If there is no match, the list holds a single null.
            val findList =
                marketStats.stats!!.toMutableList()
                    .filter { it.dstCurrency == dstCurrency }.findLast {
                        it.srcCurrency == srcCurrency?.lowercase()
                    }

            emit(
                Resource.Success(
                    listOf(findList)
                )
            )
        }
    }
}
