package com.walletconnect

import android.content.Context
import androidx.paging.PagingSource
import androidx.room.Room
import com.ixmerex.data.local.AppDataBase
import com.ixmerex.data.local.SharedPrefManager
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.domain.model.Token
import com.ixmerex.domain.model.Wallet
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** How the market, exchange and trade repositories turn replies and failures into results. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
class RepositoryResultRulesTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val db = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).allowMainThreadQueries().build()
    private val server = FakeHttp()
    private val prefs = FakeHttp.plainEncryptSharedPref(context).apply { setUserToken("T1") }
    private val exchange = ExchangeRepositoryImpl(server.api(), db.exchangeDao(), ExchangePagingSource(server.api(), prefs), prefs)
    private val trade = TradeRepositoryImpl(server.api(), prefs)

    init {
        System.setProperty("ixmerex.exchange.base", server.base)
    }

    @After
    fun close() {
        System.clearProperty("ixmerex.exchange.base")
        server.close()
        db.close()
    }

    private fun <T> last(states: List<T>) = states.last().toString()

    @Test
    fun aStatusOtherThanOkReportsTheServersCodeAsJson() = runBlocking {
        server.reply("/v2/wallets", """{"status":"failed","code":"InvalidToken"}""")
            .reply("/market/orders/add", """{"status":"failed","code":"OverValueOrder"}""")
            .reply("/v2/orderbook/ETHUSDT", """{"status":"failed","code":"InvalidMarket"}""")
        assertEquals(Resource.Error("\"InvalidToken\"").toString(), last(exchange.getCurrencyBalance("btc").toList()))
        assertEquals(Result.Error("\"InvalidToken\"").toString(), last(trade.getCurrencyBalances("btc", "usdt").toList()))
        assertEquals(Result.Error("\"OverValueOrder\"").toString(),
            last(trade.submitOrder(com.ixmerex.domain.model.Order("btc", "usdt", "sell", "market", 1.0, 1.0)).toList()))
        assertEquals(Result.Error("\"InvalidMarket\"").toString(), last(trade.getMarketOrders("eth", "usdt").toList()))
    }

    @Test
    fun aCurrencyMissingFromTheWalletsIsAZeroBalanceAndIrtIsAskedAsRls() = runBlocking {
        server.reply("/v2/wallets", """{"status":"ok","wallets":{}}""")
        assertEquals(Resource.Success(0.0).toString(), last(exchange.getCurrencyBalance("eth").toList()))
        assertEquals(Result.Success(0.0 to 0.0).toString(), last(trade.getCurrencyBalances("BTC", "IRT").toList()))
        assertEquals("""{"currencies":"btc,rls"}""", server.request("/v2/wallets").body)
        server.reply("/v2/wallets", """{"status":"ok","wallets":{"BTC":{"balance":"0.25"}}}""")
        assertEquals(Result.Success(0.25 to 0.0).toString(), last(trade.getCurrencyBalances("btc", "usdt").toList()))
    }

    @Test
    fun httpFailuresGiveFixedMessagesAndAnUnreachableServerIsNoConnection() = runBlocking {
        server.reply("/market/orders/list", """{"detail":"boom"}""", code = 500)
        assertEquals(Result.Error("Error occurred!").toString(), last(trade.getOrdersHistory().toList()))

        server.close()
        assertEquals(Result.Error("No connection!").toString(), last(trade.getCurrencyBalances("btc", "usdt").toList()))
        assertEquals(Resource.Error("No connection!").toString(), last(exchange.getCurrencyBalance("btc").toList()))
    }

    @Test
    fun aContractLookupThatFailsEndsInAnError() = runBlocking {
        // the node answers the code lookup with an RPC error, then can't be reached
        server.reply("/", """{"jsonrpc":"2.0","id":1,"error":{"code":-32000,"message":"header not found"}}""")
        System.setProperty("ixmerex.eth.rpc", server.base)
        val repository = WalletRepositoryImpl(db.walletDao(), db.transactionDao(), server.api(), db.tokenDao(),
            SharedPrefs(SharedPrefManager(context), context), db.coinDao())
        val wallet = Wallet(mnemonic = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about", walletName = "Main", credentials = null)
        val contract = "0x1111111111111111111111111111111111111111"
        try {
            assertTrue(repository.estimateTokenFee(Token(netwok = "ETH"), wallet, contract).toList().last() is Result.Error)
            server.close()
            assertTrue(repository.estimateTokenFee(Token(netwok = "ETH"), wallet, contract).toList().last() is Result.Error)
        } finally {
            System.clearProperty("ixmerex.eth.rpc")
        }
    }

    @Test
    fun aShortHistoryPageIsTheLastAndARefusedOneIsAnError() = runBlocking {
        server.reply("/exchange/trades-list", """{"status":"ok","trades":[{"id":1,"amount":1.0,"created_at":"x","dstCurrency":"usdt","isSell":false,"price":1.0,"srcCurrency":"btc","status":"Done"}]}""")
        val params = PagingSource.LoadParams.Refresh<Int>(null, 15, false)
        assertNull((ExchangePagingSource(server.api(), prefs).load(params) as PagingSource.LoadResult.Page).nextKey)

        server.reply("/exchange/trades-list", """{"status":"failed","code":"NotAuthenticated"}""")
        val error = ExchangePagingSource(server.api(), prefs).load(params) as PagingSource.LoadResult.Error
        assertEquals("\"NotAuthenticated\"", error.throwable.message)
    }

    @Test
    fun aFailedPriceListLeavesAnEmptyCacheAndEndsInAnError() = runBlocking {
        server.reply("/prices/binance.json", "[]", code = 503)
        val repository = CoinRepositoryImpl(server.api(), db.coinDao(), db.bookmarkDao(), SharedPrefs(SharedPrefManager(context), context), prefs)
        val states = repository.getCoin().toList().map { it.toString() }
        assertEquals(listOf("Loading", Resource.Error("Service Unavailable").toString(), Resource.Error("no data inserted in DB").toString()), states)
    }
}
