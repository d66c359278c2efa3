/*
 * Declares the Retrofit endpoints for chain data, explorer histories, exchange prices and stats,
 * account and trading requests, and raw transaction broadcast. Almost every method takes its
 * target through @Url, so callers build the address; getCoins is the one annotated relative path,
 * resolved against the base URL. DTO-typed methods return the parsed body and throw on a non-2xx
 * status or a parse failure. ApiResponse methods hand back status, headers and body for the caller
 * to check. Tokens, TOTP codes and API keys pass straight into headers, no state is kept between
 * calls, and null query arguments are left out.
 */
package com.walletconnect

import com.google.gson.JsonObject
import com.ixmerex.data.remote.dto.AppVersionDto
import com.ixmerex.data.remote.dto.BitcoinBalanceDto
import com.ixmerex.data.remote.dto.BitcoinFeeDto
import com.ixmerex.data.remote.dto.BtcTxMempoolDto
import com.ixmerex.data.remote.dto.CoinConvertDto
import com.ixmerex.data.remote.dto.CoinDto
import com.ixmerex.data.remote.dto.EthBlockBDto
import com.ixmerex.data.remote.dto.EthScanDto
import com.ixmerex.data.remote.dto.PushBtcRawDto
import com.ixmerex.data.remote.dto.TronScanDto
import com.ixmerex.data.remote.dto.TronTokenScanDto
import com.ixmerex.data.remote.dto.UtxoResponseDto
import com.ixmerex.data.remote.dto.Web3RpcDto
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url
import retrofit2.http.QueryMap
import okhttp3.ResponseBody as ErrorBody
import retrofit2.Response as ApiResponse

interface ApiService {
    /**
     * The caller passes the full fee endpoint; a non-2xx status or a body that does not fit
     * BitcoinFeeDto throws rather than returning.
     */
    @GET
    suspend fun getBitcoinFee(
        @Url url: String
    ): BitcoinFeeDto

    @GET
    suspend fun getUtxo(
        @Url url:String
    ):UtxoResponseDto

    @GET
    suspend fun getBtcMempool(
        @Url url: String
    ): BtcTxMempoolDto

    @GET
    suspend fun getBitcoinBalance(
        @Url url: String
    ): BitcoinBalanceDto

    @GET
    suspend fun getWeb3Rpc(
        @Url url: String
    ): Web3RpcDto

    /**
     * The Kotlin name desCurrency still sends the dstCurrency query; passing null for either
     * currency drops that parameter from the URL.
     */
    @GET
    suspend fun getCoinConvert(
        @Url url: String,
        @Query("srcCurrency") srcCurrency:String?,
        @Query("dstCurrency") desCurrency:String?,
    ): CoinConvertDto

    @GET("prices/binance.json")
    suspend fun getCoins(): List<CoinDto>

    /**
     * Returning the whole Response keeps HTTP errors from throwing: the caller checks
     * isSuccessful, since body() is null on a non-2xx status and the server's text sits in
     * errorBody().
     */
    @GET
    suspend fun getJsonObject(@Url url: String): ApiResponse<JsonObject>

    @GET
    suspend fun getJsonRaw(@Url url: String): ApiResponse<JsonObject>

    @GET
    suspend fun getJsonPlain(@Url url: String): ApiResponse<JsonObject>

    @GET
    suspend fun getAppVersion(
        @Url url: String
    ): AppVersionDto

    /**
     * The map becomes the request body through the service's converter, one field per entry; no
     * Authorization header is declared here.
     */
    @POST
    suspend fun postMapJson(
        @Url url: String,
        @Body map: Map<String, String>
    ): ApiResponse<JsonObject>

    @POST
    suspend fun postWithUser(
        @Url url: String,
        @Body user: Map<String, String>
    ): ApiResponse<JsonObject>

    /**
     * userToken is sent as the Authorization header exactly as passed, so the caller adds any
     * scheme prefix itself.
     */
    @POST
    suspend fun postAuthorizedMap(
        @Url url: String,
        @Header("Authorization") userToken: String,
        @Body map: Map<String, String>
    ): ApiResponse<JsonObject>

    @POST
    suspend fun postAuthorizedUser(
        @Url url: String,
        @Header("Authorization") userToken: String,
        @Body map: Map<String, String>
    ): ApiResponse<JsonObject>

    @GET
    suspend fun getAuthorizedJson(
        @Url url: String,
        @Header("Authorization") token: String
    ): ApiResponse<JsonObject>

    /**
     * page is an Int?, so a null page omits the query entirely while 2 adds page=2.
     */
    @GET
    suspend fun getPagedAuthorized(
        @Url url: String,
        @Header("Authorization") token: String,
        @Query("page") page: Int?
    ): ApiResponse<JsonObject>

    @POST
    suspend fun postAuthorized(
        @Url url: String,
        @Header("Authorization") userToken: String,
        @Body map: Map<String, String>
    ): ApiResponse<JsonObject>

    /**
     * The one call here that carries the X-TOTP header: the otp string goes in it unchanged, next
     * to the JSON body.
     */
    @POST
    suspend fun postOtpAuthorized(
        @Url url: String,
        @Header("X-TOTP") otp: String,
        @Body map: Map<String, String>
    ): ApiResponse<JsonObject>

    @POST
    suspend fun postWithToken(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body map: Map<String, String>
    ): ApiResponse<JsonObject>

    @POST
    suspend fun postTokenMap(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body map: Map<String, String>
    ): ApiResponse<JsonObject>

    /**
     * page and details are strings; a null one is omitted. getBlockBookAddress declares the same
     * query set and DTO.
     */
    @GET
    suspend fun getEthBlock(
        @Url url: String,
        @Query("page") page: String?,
        @Query("details") details: String?
    ): EthBlockBDto

    @GET
    suspend fun getCurrencyRates(
        @Url url: String,
        @Query("srcCurrency") srcCurrency: String?,
        @Query("dstCurrency") desCurrency: String?
    ): ApiResponse<JsonObject>


    /**
     * Kotlin callers naming only url, action = "txlist", address and apikey send module=account,
     * page=1, offset=12 and sort=desc, which asks for page 1 of 12 records, newest first;
     * contractaddress stays out unless set. Defaults sit between required parameters, so skipping
     * a default means passing the later arguments by name.
     */
    @GET
    suspend fun fetchEthScan(
        @Url url: String,
        @Query("module") account: String? = "account",
        @Query("action") action: String?,
        @Query("address") address: String?,
        @Query("page") page: String? = "1",
        @Query("offset") offset: String? = "12",
        @Query("sort") sort: String? = "desc",
        @Query("apikey") apikey: String?,
        @Query("contractaddress") contractaddress: String? = null
    ): EthScanDto

    /**
     * Same query names as fetchEthScan, but every argument except address has a default: url falls
     * back to ApiHosts.bscscan, action to txlist and offset to 10, and the fixed Accept and
     * User-Agent headers go out on each call.
     */
    @GET
    @Headers("Accept: application/json","User-Agent: test")
    suspend fun getEthScanHeaders(
        @Url url: String = ApiHosts.bscscan,
        @Query("module") account: String? = "account",
        @Query("action") action: String? = "txlist",
        @Query("address") address: String?,
        @Query("page") page: String? = "1",
        @Query("offset") offset: String? = "10",
        @Query("sort") sort: String? = "desc",
        @Query("apikey") apikey: String? = "YOUR_BSCSCAN_API_KEY",
        @Query("contractaddress") contractAddress: String? = null
    ): EthScanDto


    /**
     * The key rides in the TRON-PRO-API-KEY header, not the query string; a null limit leaves the
     * limit parameter out.
     */
    @GET
    suspend fun getTronScan(
        @Url url: String,
        @Header("TRON-PRO-API-KEY") apikey: String,
        @Query("limit") limit: String?
    ): TronScanDto

    @GET
    suspend fun getTronTokenScan(
        @Url url: String,
        @Header("TRON-PRO-API-KEY") apikey: String,
        @Query("contractaddress") contractaddress: String?,
        @Query("limit") limit: String?
    ): TronTokenScanDto

    /**
     * The text/plain Content-Type comes from the annotation, and the reply is an unparsed
     * ResponseBody the caller must read or close to free the connection.
     */
    @POST
    @Headers("Content-Type: text/plain")
    suspend fun postTextBody(@Url url:String,
        @Body requestBody: RequestBody
    ):ApiResponse<ErrorBody>

    // Methods the repositories and flows call, shaped after their callers and the DTOs they read.

    @GET
    suspend fun fetchAppVersion(@Url url: String): AppVersionDto

    @GET
    suspend fun fetchWeb3Rpc(@Url url: String): Web3RpcDto

    @GET
    suspend fun fetchOptions(@Url url: String): ApiResponse<JsonObject>

    /**
     * Parses straight into MarketStatsListDto, so a failed status or a body of another shape
     * throws.
     */
    @GET
    suspend fun fetchMarketStats(@Url url: String): MarketStatsListDto

    /**
     * The exchange's market stats for the given source and destination currency lists.
     */
    @GET
    suspend fun getMarketStats(
        @Url url: String = "${ApiHosts.stats}market/stats",
        @Query("srcCurrency") srcCurrency: String,
        @Query("dstCurrency") dstCurrency: String,
        @Query("quoteCurrencies") quoteCurrencies: String
    ): ApiResponse<JsonObject>

    /**
     * An absolute URL in the annotation overrides the base URL; all three queries are non-null and
     * always sent.
     */
    @GET("https://api-f.nobitex1.ir/market/stats")
    suspend fun getCoinsPrices(
        @Query("srcCurrency") srcCurrency: String,
        @Query("dstCurrency") dstCurrency: String,
        @Query("period") period: String
    ): ApiResponse<JsonObject>

    @GET
    suspend fun getUtxos(@Url url: String): UtxoResponseDto

    @GET
    suspend fun getBtcMempoolTransactions(@Url url: String): BtcTxMempoolDto

    @GET
    suspend fun getBlockBookAddress(
        @Url url: String,
        @Query("page") page: String?,
        @Query("details") details: String?
    ): EthBlockBDto

    /**
     * Etherscan-style account history: module=account, the given action (txlist, tokentx), newest
     * first.
     */
    @GET
    suspend fun getScanTransactions(
        @Url url: String,
        @Query("action") action: String?,
        @Query("address") address: String?,
        @Query("apikey") apikey: String?,
        @Query("contractaddress") contractAddress: String? = null,
        @Query("module") module: String? = "account",
        @Query("page") page: String? = "1",
        @Query("offset") offset: String? = "12",
        @Query("sort") sort: String? = "desc"
    ): EthScanDto

    /**
     * contractAddress has no default, so each call must pass it, using null to leave it out.
     * Otherwise it matches getEthScanHeaders, except that action has no default and offset
     * defaults to 12.
     */
    @GET
    @Headers("Accept: application/json","User-Agent: test")
    suspend fun getBscScanTransactions(
        @Url url: String = ApiHosts.bscscan,
        @Query("action") action: String?,
        @Query("address") address: String?,
        @Query("contractaddress") contractAddress: String?,
        @Query("module") module: String? = "account",
        @Query("page") page: String? = "1",
        @Query("offset") offset: String? = "12",
        @Query("sort") sort: String? = "desc",
        @Query("apikey") apikey: String? = "YOUR_BSCSCAN_API_KEY"
    ): EthScanDto

    /**
     * Never sends contractaddress; action defaults to txlist, and the other defaults and headers
     * follow getBscScanTransactions.
     */
    @GET
    @Headers("Accept: application/json","User-Agent: test")
    suspend fun getBnbTransactions(
        @Url url: String = ApiHosts.bscscan,
        @Query("address") address: String?,
        @Query("module") module: String? = "account",
        @Query("action") action: String? = "txlist",
        @Query("page") page: String? = "1",
        @Query("offset") offset: String? = "12",
        @Query("sort") sort: String? = "desc",
        @Query("apikey") apikey: String? = "YOUR_BSCSCAN_API_KEY"
    ): EthScanDto

    @GET
    suspend fun getTronTransactions(
        @Url url: String,
        @Header("TRON-PRO-API-KEY") apiKey: String,
        @Query("limit") limit: String?
    ): TronScanDto

    /**
     * Same key header as getTronTokenScan, but the contract filter is sent as contract_address,
     * not contractaddress.
     */
    @GET
    suspend fun getTronTrc20Transactions(
        @Url url: String,
        @Header("TRON-PRO-API-KEY") apiKey: String,
        @Query("contract_address") contractAddress: String?,
        @Query("limit") limit: String?
    ): TronTokenScanDto

    @POST
    suspend fun postFields(@Url url: String, @Body fields: Map<String, String>): ApiResponse<JsonObject>

    @POST
    suspend fun signInWithGoogle(@Url url: String, @Body payload: Map<String, String>): ApiResponse<JsonObject>

    /**
     * Exchange calls carry the "token ..." Authorization header their callers build.
     */
    @GET
    suspend fun getWallets(
        @Url url: String,
        @Header("Authorization") token: String,
        @QueryMap fields: Map<String, String>
    ): ApiResponse<JsonObject>

    @GET
    suspend fun getExchangeOptions(@Url url: String): ApiResponse<JsonObject>

    @POST
    suspend fun postEstimate(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body fields: Map<String, String>
    ): ApiResponse<JsonObject>

    @POST
    suspend fun postTrade(
        @Url url: String,
        @Header("Authorization") token: String,
        @Body fields: Map<String, String>
    ): ApiResponse<JsonObject>

    /** blockcypher's txs/push: broadcasts a signed raw transaction, sent as {"tx": hex}. */
    @POST
    suspend fun pushBtcRawTransaction(@Url url: String, @Body body: Map<String, String>): PushBtcRawDto
}
