/*
 * Wraps a trading exchange's HTTP API as cold Flows for four jobs: wallet balances, the user's
 * recent closed orders, the public order book, and order submission. Each flow emits
 * Result.Loading first, then runs its request through ApiService when collected and reports the
 * outcome as Result.Success or Result.Error. Authorized calls read the user token from
 * EncryptSharedPref at that moment and send it as "token <value>". A response counts as successful
 * only when its JSON "status" field equals "ok"; otherwise the "code" field becomes the error
 * text. The methods share no mutable state and can be collected in any order.
 */
package com.walletconnect

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.ixmerex.data.local.EncryptSharedPref
import com.ixmerex.data.remote.dto.OrderDto
import com.ixmerex.data.remote.dto.toOrder
import com.ixmerex.domain.model.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * The token is read from sharedPref on every collection rather than stored here, so a token saved
 * after construction is used by the next request.
 */
class TradeRepositoryImpl(
    private val api: ApiService,
    private val sharedPref: EncryptSharedPref

) : BalanceApi {
    /**
     * Yields the pair (source balance, destination balance). Exceptions thrown inside the flow
     * body become Error values in the catch operator rather than reaching the collector.
     */
    override fun getCurrencyBalances(
        src: String,
        dst: String
    ): Flow<Result<Pair<Double, Double>>> {
        return flow {
            emit(Result.Loading)
            // The comparison ignores case. For example, src "BTC" and dst "IRT" become the request
            // value "btc,rls", and the wallets are then looked up as "BTC" and "RLS".
            val dstcurrency = if (dst.equals("irt", true)) {
                "rls"
            } else {
                dst
            }

            val request = hashMapOf<String, String>()
            request["currencies"] = "${src.lowercase()},${dstcurrency.lowercase()}"

            Log.e(TAG, "getCurrencyBalance currencies ${request["currencies"]}")

            val result = api.postAuthorized(
                url = "${ApiHosts.exchange}v2/wallets",
                userToken = "token ${sharedPref.getUserToken()}",
                map = request
            )

            // The error body is read before the success check. Its string() call consumes the
            // stream, so the value is kept here for the error branch below.
            val errorBody = result.errorBody()?.string()
            if (result.isSuccessful) {
                Log.e(TAG, "getCurrencyBalance response: $result")

                if (result.body() != null) {
                    val body = result.body() as JsonObject

                    if (body.get("status").asString == "ok") {

                        Log.e(TAG, "getCurrencyBalance body : $body")

                        Log.e(
                            TAG,
                            "getCurrencyBalance dstcurrency : $dstcurrency ${dstcurrency.uppercase()}"
                        )

                        // The wallets object is keyed by uppercase currency codes, which is why
                        // both lookups uppercase their names.
                        val wallets = body.getAsJsonObject("wallets")

                        // With neither currency key present both balances are zero at once; a single
                        // missing key reads as a zero balance below.
                        if (!wallets.has(src.uppercase()) && !wallets.has(dstcurrency.uppercase())) {
                            emit(Result.Success(Pair(0.0, 0.0)))
                            return@flow
                        }
                        // A missing wallet object or a missing "balance" field falls back to 0.0.
                        // With "BTC" present at 0.3 and "RLS" absent, the result is (0.3, 0.0).
                        val srcBalance = wallets.getAsJsonObject(src.uppercase())?.get("balance")
                            ?.asDouble ?: 0.0

                        Log.e(TAG, "getCurrencyBalance srcBalance : $srcBalance")

                        val dstBalance =
                            wallets.getAsJsonObject(dstcurrency.uppercase())?.get("balance")
                                ?.asDouble ?: 0.0

                        Log.e(TAG, "getCurrencyBalance dstBalance : $dstBalance")

                        emit(
                            Result.Success(Pair(srcBalance, dstBalance))
                        )
                    } else {
                        Log.e(TAG, "getCurrencyBalance error2: ${body.get("code")}")
                        // JsonElement.toString keeps JSON formatting, so a string code reaches the
                        // caller with its surrounding quotes.
                        emit(Result.Error(body.get("code").toString()))
                    }
                }
            } else {
                Log.e(TAG, "getCurrencyBalance error1: $errorBody")

                emit(Result.Error(errorBody ?: "Error"))
            }
        }.catch { e ->
            Log.e(TAG, "getCurrencyBalance exception: $e")
            // SocketTimeoutException is tested first because it is a subclass of IOException and
            // would otherwise get the "No connection!" message.
            emit(
                Result.Error(
                    if (e is SocketTimeoutException) {
                        "Network error! Please try again."
                    } else if (e is IOException) {
                        "No connection!"
                    } else {
                        "Network error!"
                    }
                )
            )
        }
    }

    /**
     * Asks for closed market-execution orders belonging to this user only, five per page, with
     * details level "2". Failures are caught by try/catch inside the flow, so the error message
     * carries the exception's text.
     */
    override fun getOrdersHistory(): Flow<Result<ArrayList<Order>>> {
        return flow {
            emit(Result.Loading)
            try {

                val request = hashMapOf<String, String>()
                request["status"] = "close"
                request["execution"] = "market"
                request["details"] = "2"
                request["myOrdersOnly"] = "yes"
                request["pageSize"] = "5"

                val result = api.postTokenMap(
                    url = "${ApiHosts.exchange}/market/orders/list",
                    token = "token ${sharedPref.getUserToken()}",
                    map = request
                )

                if (result.isSuccessful) {
                    if (result.body() != null) {

                        val body = result.body() as JsonObject

                        Log.e(TAG, "getOrdersHistory body $body")

                        if (body.get("status").asString == "ok") {

                            val list = ArrayList<Order>()

                            body.getAsJsonArray("orders").forEach {

                                // Each element of the "orders" array is deserialized into OrderDto
                                // by Gson and converted with toOrder, preserving the server's
                                // order.
                                val item = Gson().fromJson(it, OrderDto::class.java)

                                list.add(item.toOrder())
                            }

                            emit(
                                Result.Success(list)
                            )
                        } else {
                            Log.e(TAG, "getOrdersHistory error2: ${body.get("code")}")
                            emit(Result.Error(body.get("code").toString()))
                        }
                    }
                } else {
                    Log.e(TAG, "getOrdersHistory error code ${result.code()}")
                    emit(Result.Error("Error occurred!"))
                }
            } catch (e: Exception) {
                Log.e(TAG, "getOrdersHistory exception $e")
                emit(Result.Error("exception $e"))
            }
        }
    }

    /**
     * Reads the order book for one market without a token. Upstream work is moved onto
     * Dispatchers.IO by flowOn, so the network call stays off the collector's thread.
     */
    override fun getMarketOrders(base: String, quote: String): Flow<Result<List<Order>>> {
        return flow {

            emit(Result.Loading)
            try {
                // The market symbol is both codes uppercased and joined, so base "btc" with quote
                // "usdt" requests ".../v2/orderbook/BTCUSDT".
                var pair = base.uppercase() + quote.uppercase()

                Log.e(TAG, "getOrderList $base $quote: $pair")

                val rawResult = api.getJsonRaw(
                    url = "${ApiHosts.exchange}/v2/orderbook/" + pair
                )

                Log.e(TAG, "getOrderList: response ${rawResult.body()}")

                if (rawResult.isSuccessful) {
                    if (rawResult.body() != null) {
                        val jsonObject = rawResult.body() as JsonObject

                        if (jsonObject.get("status").asString == "ok") {

                            val list = arrayListOf<Order>()

                            // If either array is absent, the forEach below throws, and the catch
                            // block reports it as Error(e.toString()).
                            val bids = jsonObject.getAsJsonArray("bids")
                            val asks = jsonObject.getAsJsonArray("asks")

                            // Each entry is a JSON array read as [price, amount]; an entry of
                            // ["100.5", "2"] yields price 100.5 and amount 2.0. All bids are added
                            // before all asks, so the list keeps that order.
                            bids.forEach {
                                list.add(
                                    Order(
                                        src = base,
                                        dst = quote,
                                        type = "sell",
                                        price = it.asJsonArray[0].asDouble,
                                        amount = it.asJsonArray[1].asDouble
                                    )
                                )
                            }

                            // Ask entries use the same [price, amount] layout as bids and differ
                            // only in the type string given to Order.
                            asks.forEach {
                                list.add(
                                    Order(
                                        src = base,
                                        dst = quote,
                                        type = "buy",
                                        price = it.asJsonArray[0].asDouble,
                                        amount = it.asJsonArray[1].asDouble
                                    )
                                )
                            }
                            emit(Result.Success(list))
                        } else {
                            Log.e(TAG, "getOrderList error2: ${jsonObject.get("code")}")
                            emit(Result.Error(jsonObject.get("code").toString()))
                        }
                    }
                } else {
                    Log.e(TAG, "getOrderList: errorBody ${rawResult.errorBody()}")
                    emit(Result.Error("Request Failed!"))
                }
            } catch (e: Exception) {
                Log.e(TAG, "getOrderList: Exception $e")
                emit(Result.Error(e.toString()))
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Sends every order field as a string form parameter and reports only success or failure,
     * carrying Unit on success.
     */
    override fun submitOrder(order: Order): Flow<Result<Unit>> {
        return flow {
            Log.e(TAG, "submitOrder order $order")
            emit(Result.Loading)
            try {

                val request = hashMapOf<String, String>()
                request["type"] = order.type
                request["execution"] = order.execution
                request["srcCurrency"] = order.src
                request["dstCurrency"] = order.dst
                // Double.toString decides the wire format, so 0.5 is sent as "0.5" but 0.00001 is
                // sent in exponent form as "1.0E-5".
                request["amount"] = order.amount.toString()
                request["price"] = order.price.toString()

                val result = api.postWithToken(
                    url = "${ApiHosts.exchange}/market/orders/add",
                    token = "token ${sharedPref.getUserToken()}",
                    map = request
                )
                if (result.isSuccessful) {
                    if (result.body() != null) {

                        val body = result.body() as JsonObject

                        Log.e(TAG, "submitOrder body $body")

                        if (body.get("status").asString == "ok") {
                            emit(
                                Result.Success(Unit)
                            )
                        } else {
                            Log.e(TAG, "submitOrder error2: ${body.get("code")}")
                            emit(Result.Error(body.get("code").toString()))
                        }
                    }
                } else {
                    Log.e(TAG, "submitOrder error code ${result.code()}")
                    emit(Result.Error("Error occurred!"))
                }
            } catch (e: Exception) {
                Log.e(TAG, "submitOrder exception $e")
                emit(Result.Error("exception $e"))
            }
        }
    }

    /**
     * TAG labels every Log.e call in this class.
     */
    companion object {
        private const val TAG = "TradeRepositoryImpl"
    }
}
