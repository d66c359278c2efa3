/*
 * Serves currency exchange data by wrapping each remote ApiService call in a cold Flow that first
 * emits Resource.Loading and then a Success or an Error, while the lists of currency pairs are
 * read from ExchangeDao. getOptions fills the local table: it fetches every trading pair, splits
 * each "SRC-DST" key and replaces the stored entities with one clearAndInsert. getSrcExchanges,
 * getDstExchanges and getSpecificExchange then read whatever rows it last wrote. Authenticated
 * requests read the user token from EncryptSharedPref when the flow is collected and send it as
 * "token <value>". Trade history is paged through ExchangePagingSource.
 */
package com.walletconnect

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.data.local.dao.ExchangeDao
import com.ixmerex.data.local.entity.ExchangeEntity
import com.ixmerex.data.local.entity.toExchangeOption
import com.ixmerex.data.remote.dto.ExchangeOptionsDto
import com.ixmerex.data.remote.dto.toExchangeEntity
import com.ixmerex.data.remote.dto.toExchangeOption
import com.ixmerex.domain.model.Estimate
import com.ixmerex.domain.model.ExchangeHistory
import com.ixmerex.domain.model.ExchangeOptions
import com.ixmerex.domain.model.ExchangeTrade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * Every ExchangePagingSource built for the history pager gets the apiClient and encryptedPrefs
 * held here.
 */
class ExchangeRepositoryImpl(
    private val apiClient: ApiService,
    private val exchangeDao: ExchangeDao,
    private val userProvider: ExchangePagingSource,
    private val encryptedPrefs: EncryptSharedPref
): ExchangeApi {
    /**
     * Only the pager's flow is returned, so nothing is fetched until it is collected, and the null
     * initial key leaves the first page to the paging source.
     */
    override fun getExchangeHistory(): Flow<PagingData<ExchangeHistory>> {
        // The pager asks the factory for a new source at each refresh or invalidation, and a used
        // source can't be handed out again.
        val sourceFactory: () -> ExchangePagingSource = { ExchangePagingSource(apiClient, encryptedPrefs) }
        // Pages of 15 trades, the size below which ExchangePagingSource takes a page as the last
        return Pager(PagingConfig(pageSize = 15), null, sourceFactory).flow
    }

    /**
     * Emits Success with the reply's "trade" object when status is "ok". It emits Error with the
     * server "code" for any other status, with the HTTP reason phrase for a non-2xx reply, or with
     * the exception text when a call or parse throws.
     */
    override fun createExchange(
        type: String,
        src: String,
        dst: String,
        amount: Double,
        price: Double,
        token: String
    ): Flow<Resource<ExchangeTrade>> = flow {
        emit(Resource.Loading)
        try {
            // Currencies are sent lowercased and numbers through Double.toString, so 0.5 is sent
            // as "0.5" and 1e-7 as "1.0E-7".
            val fields = mapOf(
                "type" to type,
                "srcCurrency" to src.lowercase(),
                "dstCurrency" to dst.lowercase(),
                "amount" to amount.toString(),
                "price" to price.toString(),
                "token" to token)
            // Subtracting a key from a Map builds a new map, so only the log line loses the token
            // and fields still sends it.
            Log.e("ExchangeRepositoryImpl", "createExchange :" + (fields - "token"))
            val response = apiClient.postTrade(
                "${ApiHosts.exchange}exchange/create-trade",
                "token ${encryptedPrefs.userToken}",
                fields
            )
            Log.e("ExchangeRepositoryImpl", "createExchange response: " + response )
            if (response.isSuccessful){
                val body = response.body() as JsonObject?
                if (body != null) {
                    Log.e("ExchangeRepositoryImpl", "createExchange " + body)
                    // The !! makes a reply without "status" throw, and the catch below turns that
                    // into an Error holding the exception text.
                    if (body["status"]!!.asString == "ok"){
                        val data = body.getAsJsonObject("trade")
                        val trade = Gson().fromJson<ExchangeTrade>(data, ExchangeTrade::class.java)
                        Log.e("ExchangeRepositoryImpl", "createExchange " + trade )
                        emit(Resource.Success(trade))
                    }
                    else {
                        // toString on a JsonElement gives its JSON form, so a string code arrives
                        // wrapped in quotes.
                        emit(Resource.Error(body.get("code").toString()))
                    }
                }
            } else {
                emit(Resource.Error(response.raw().message + " network error"))
            }

        } catch (e: Exception) {
            Log.e("ExchangeRepositoryImpl", "createExchange exception: " +e )
            emit(Resource.Error(e.toString()))
        }
    }

    /**
     * Each list the DAO emits is mapped to domain options, and flowOn moves that collection onto
     * the IO dispatcher.
     */
    override fun getSrcExchanges(): Flow<List<ExchangeOptions>> = flow {
        exchangeDao.getAllSrces().collect {
            emit(it.map { exchageEntity -> exchageEntity.toExchangeOption() })
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Asks the v2 wallets endpoint for one currency through the "currencies" field. A wallets
     * object that lacks the currency yields Success(0.0) rather than an Error.
     */
    override fun getCurrencyBalance(currency: String): Flow<Resource<Double>> = flow {
        emit(Resource.Loading)
        try {
            val fields = HashMap<String, String>()
            fields["currencies"] = currency
            Log.e("ExchangeRepositoryImpl", "swapp src "+ currency)
            val response = apiClient.getWallets("${ApiHosts.exchange}v2/wallets","token ${encryptedPrefs.getUserToken()}", fields)
            // The error body is read before the success check because only the else branch uses
            // it, and Retrofit gives null here for a successful reply.
            val errorMessage = response.errorBody()?.string()
            if (response.isSuccessful()){
                Log.e("ExchangeRepositoryImpl", "getWalletBalance: "+ response )
                val body = response.body() as JsonObject?
                if (body != null) {
                    if (body["status"]!!.asString == "ok"){
                        Log.e("ExchangeRepositoryImpl", "getWalletBalance body : "+ body )
                        val wallets = body.getAsJsonObject("wallets")
                        if (wallets.has(currency.lowercase()) ||
                            wallets.has(currency.uppercase())) {
                            val btcObj = wallets.getAsJsonObject(
                                currency.uppercase()
                            )
                            val btcBalance = btcObj["balance"].asDouble
                            emit(Resource.Success(btcBalance))
                        } else {
                            emit(Resource.Success(0.0))
                        }
                    }
                    else {
                        Log.e("ExchangeRepositoryImpl", "balance error2: "+ body["code"] )
                        emit(Resource.Error(body.get("code").toString()))
                    }
                }
            } else {
                Log.e("ExchangeRepositoryImpl", "balance error1: "+ errorMessage )
                emit(Resource.Error(errorMessage ?: "Error"))
            }
        }
         catch (e: Exception) {
        Log.e("ExchangeRepositoryImpl", "balance exception: "+ e )
        emit(Resource.Error(
            when(e) {
                is SocketTimeoutException -> ("Network error! Please try again.")
                is IOException -> ("No connection!")
                else -> {("Network error!")}
            }
        ))
    }
    }

    /**
     * Gson maps the whole reply body onto Estimate, and no status field is checked first. Fields
     * absent from the reply are left unset by Gson.
     */
    override fun estimateExchange(type: String, src: String, dst: String): Flow<Resource<Estimate>> = flow {
        Log.e("ExchangeRepositoryImpl", "estmiateExchange :" + type + " " + src+ " " + dst)
        emit(Resource.Loading)

        try {
            val fields = mapOf("type" to type,
            "srcCurrency" to src.lowercase(),
            "dstCurrency" to dst.lowercase()
                )
            val response = apiClient.postEstimate(
                "${ApiHosts.exchange}exchange/estimate", "token ${encryptedPrefs.getUserToken()}", fields
            )
            Log.e("ExchangeRepositoryImpl", "estmiateExchange response: " + response )
            if (response.isSuccessful){
                val body = response.body() as JsonObject?
                if (body != null) {
                    Log.e("ExchangeRepositoryImpl", "estimate "+ body )
                    val estimate = Gson().fromJson<Estimate>(body, Estimate::class.java)
                    Log.e("ExchangeRepositoryImpl", "estimate2 "+ estimate )
                    emit(Resource.Success(estimate))
                }
            } else {
                emit(Resource.Error(response.raw().message+" network error"))
            }
        } catch (e: Exception) {
            Log.e("ExchangeRepositoryImpl", "estmiateExchange exception: " +e )
            emit(Resource.Error(e.toString()))
        }
    }

    /**
     * Destinations for one source come straight from the DAO and are mapped to options each time
     * it emits.
     */
    override fun getDstExchanges(src: String): Flow<List<ExchangeOptions>> {
        return flow {
            exchangeDao.getallDests(src).collect { list -> emit(list.map { exchangeEntity ->
                exchangeEntity.toExchangeOption()
            }) }
        }
    }

    /**
     * Emits Success only after the fetched pairs have been stored, so the returned list and the
     * DAO-backed flows hold the same pairs.
     */
    override fun getOptions(): Flow<Resource<ArrayList<ExchangeOptions>>>  = flow {
        emit(Resource.Loading)
        try {
            val response = apiClient.getExchangeOptions("${ApiHosts.exchange}exchange/options")
                 if (response.isSuccessful()){
                     val body = response.body() as JsonObject?
                     if (body != null)
                         if (body["status"]!!.asString == "ok"){
                             val list = arrayListOf<ExchangeOptions>()
                             val listentity = arrayListOf<ExchangeEntity>()
                             val pits  = body.getAsJsonObject("pairs")
                             // Each key of "pairs" names one pair, split at its first dash. For
                             // "BTC-USDT" the dash at index 3 gives src "BTC" and dst "USDT". A
                             // key with no dash makes substring throw, and the catch then emits
                             // Error before anything is stored.
                             for (pit in pits.keySet() ){
                                 val exopt = Gson().fromJson<ExchangeOptionsDto>(pits.get(pit),ExchangeOptionsDto::class.java)
                                 val srcpit = pit.substring(0, pit.indexOf("-"))
                                 val dstpit = pit.substring(pit.indexOf("-")+1, pit.length)
                                 val exchangeOption = exopt.toExchangeOption(srcpit, dstpit )
                                 val exchangeEntity = exopt.toExchangeEntity(srcpit, dstpit )
                                 list.add(exchangeOption)
                                 listentity.add(exchangeEntity)
                             }
                             // The table is replaced only after every pair has parsed, so a
                             // failure partway through the loop leaves the old rows in place.
                             exchangeDao.clearAndInsert(listentity)
                             emit(Resource.Success(list))
                         }
                         else {
                             Log.e("ExchangeRepositoryImpl", "exchangOptions error: "+ body["message"] )
                             emit(Resource.Error(body["message"].toString()))
                         }
                     }
                 else {
                    emit(Resource.Error(response.errorBody().toString()))
                }
         } catch (e: Exception) {
            Log.e("ExchangeRepositoryImpl", "exchangOptions Exception: "+ e )
            emit(Resource.Error("Exception "+e))
        }

    }.flowOn(Dispatchers.IO)

    /**
     * Emits the option for one pair each time the DAO emits. Null emissions for a pair that is not
     * stored are skipped, so collectors see nothing until the pair exists.
     */
    override fun getSpecificExchange(src: String, dst: String): Flow<ExchangeOptions> {
        return flow {
            exchangeDao.getSpecificExchange(src,dst)
                .collect { it?.let { emit(it.toExchangeOption()) } }
        }
    }

}
