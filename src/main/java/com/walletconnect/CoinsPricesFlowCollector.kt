/*
 * Fetches price statistics for a set of coins through the repository's API service and saves the
 * latest price of each recognised coin into the repository's shared preferences. Each call to
 * fetchAndStore sends one request and updates only the coins found in its response. HTTP and I/O
 * exceptions are logged under the repository tag and not rethrown, so callers see no failure and
 * previously stored prices stay as they were.
 */
package com.walletconnect

import android.util.Log
import com.google.gson.Gson
import com.ixmerex.data.remote.dto.CoinStatsDto
import java.io.IOException
import retrofit2.HttpException as ApiException

class CoinsPricesFlowCollector(
    private val repository: CoinRepositoryImpl,
    private val coinIds: String,
    private val currency: String,
    private val period: String
) {

    suspend fun fetchAndStore() {
        try {
            val coinResponse = repository.apiService.getCoinsPrices(coinIds, currency, period)
            // An unsuccessful response or a missing body stores nothing and logs nothing.
            if (coinResponse.isSuccessful && coinResponse.body() != null) {
                val statsElement = coinResponse.body()!!.getAsJsonObject("stats")
                // Keys look like "<coin>-<quote>"; only the coin part selects the stored price
                for (coinId in statsElement.keySet()) {
                    // A new Gson instance is created for each key and maps that key's stats entry
                    // onto CoinStatsDto.
                    val coinStatsDto = Gson().fromJson(statsElement[coinId], CoinStatsDto::class.java)
                    // For a key like "eth-usd", the part before the first dash is "eth". A key
                    // with no dash is used whole, and coins not listed below are ignored.
                    when (coinId.split("-")[0]) {
                        "bnb" -> {
                            repository.sharedPrefs.bnbToUsdtPrice = coinStatsDto!!.latest
                        }
                        "eth" -> {
                            repository.sharedPrefs.ethToUsdtPrice = coinStatsDto!!.latest
                        }
                        "avax" -> {
                            repository.sharedPrefs.avaxToUsdtPrice = coinStatsDto!!.latest
                        }
                        "matic" -> {
                            repository.sharedPrefs.maticToUsdtPrice = coinStatsDto!!.latest
                        }
                        "ftm" -> {
                            repository.sharedPrefs.ftmToUsdtPrice = coinStatsDto!!.latest
                        }
                        "trx" -> {
                            repository.sharedPrefs.trxToUsdtPrice = coinStatsDto!!.latest
                        }
                    }
                }
            }
        } catch (e: ApiException) {
            Log.e(repository.tag, "coinResponse error $e")
        } catch (e: IOException) {
            Log.e(repository.tag, "coinResponse error $e")
        }
    }
}
