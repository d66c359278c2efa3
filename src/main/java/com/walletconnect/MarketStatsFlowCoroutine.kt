/*
 * Fetches market stats for the given currency lists, quoted in usdt and rls, and reports the
 * outcome through the supplied collector. Each entry of the response's "stats" object for an open
 * market becomes a CoinStats, and the list is emitted once as Resource.Success. An unsuccessful
 * response, HttpException or IOException emits Resource.Error; a successful response with a null
 * body emits nothing.
 */
package com.walletconnect

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixmerex.data.remote.dto.CoinStatsDto
import com.ixmerex.domain.model.CoinStats
import com.ixmerex.data.remote.dto.toCoinStats
import java.io.IOException
import retrofit2.HttpException as ApiException
import kotlinx.coroutines.flow.FlowCollector

suspend fun marketStatsFlowCoroutine(
    repository: CoinRepositoryImpl,
    fromList: String,
    toList: String,
    emit: FlowCollector<Resource<*>>
) {
    try {
        val markets = repository.apiService.getMarketStats(srcCurrency = fromList, dstCurrency = toList, quoteCurrencies = "usdt,rls")

        if (markets.isSuccessful) {
            markets.body()?.let {
                Log.e(repository.tag, "getMarketStats body $it")
                val stats: JsonObject = it.getAsJsonObject("stats")
                Log.e(repository.tag, "getMarketStats stats $stats")
                val coins = arrayListOf<CoinStats>()
                // Each key is a pair name such as "btc-usdt", which becomes base "btc" and quote
                // "usdt" for toCoinStats.
                stats.keySet().forEach { pairName ->
                    val dto = Gson().fromJson(stats.get(pairName), CoinStatsDto::class.java)
                    // Closed markets are left out of the emitted list.
                    if (!dto.isClosed) {
                        val toCoinStats = dto.toCoinStats(
                            pairName.split("-")[0],
                            pairName.split("-")[1]
                        )
                        coins.add(
                            toCoinStats
                        )
                    }
                }
                emit.emit(Resource.Success(coins))
            }
        } else {
            emit.emit(Resource.Error("Network Error"))
            Log.e(repository.tag, "getMarketStats error ${markets.message()}")
        }
    } catch (e: ApiException) {
        emit.emit(Resource.Error("Network Error"))
        Log.e(repository.tag, "getMarketStats error $e")
    } catch (e: IOException) {
        emit.emit(Resource.Error("Network Error"))
        Log.e(repository.tag, "getMarketStats error $e")
    }
}
