package com.walletconnect

import android.content.Context
import androidx.paging.PagingSource
import androidx.room.Room
import com.google.gson.JsonParser
import com.ixmerex.data.local.AppDataBase
import com.ixmerex.domain.model.Order
import com.ixmerex.wallet.trade.viewmodel.ExchangeViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** Instant exchange, its history and order-book trading against a local exchange API. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
class ExchangeAndTradeTest {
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

    @Test
    fun exchangePairsAreStoredAndTheBalanceAndEstimateReachTheViewModel() {
        server.reply("/exchange/options", """{"status":"ok","pairs":{"btc-usdt":{"srcPrecision":"0.000001","dstPrecision":"0.01","minExchangeSrc":"0.0001","isClosed":false},"btc-rls":{"srcPrecision":"0.000001","dstPrecision":"1"}}}""")
            .reply("/v2/wallets", """{"status":"ok","wallets":{"BTC":{"balance":"0.25"}}}""")
            .reply("/exchange/estimate", """{"status":"ok","price":97000.5,"token":"est-1","tokenTtl":30}""")
        val states = runBlocking { exchange.getOptions().toList() }
        assertEquals(listOf("btc" to "usdt", "btc" to "rls"), (states.last() as Resource.Success).data.map { it.src to it.dst })
        assertEquals(setOf("usdt", "rls"), runBlocking { exchange.getDstExchanges("btc").first() }.map { it.dst }.toSet())
        // a pair with no row yet is awaited, not a crash
        assertEquals(null, runBlocking { withTimeoutOrNull(1000) { exchange.getSpecificExchange("eth", "usdt").first() } })

        val viewModel = ExchangeViewModel(ExchangeRepositoryHolder(exchange))
        viewModel.getCurrencyBalance("btc")
        assertEquals(0.25, (awaitValue(viewModel.balanceLive) as Resource.Success).data, 0.0)
        assertEquals("token T1", server.request("/v2/wallets").headers["authorization"])
        assertEquals("currencies=btc", server.request("/v2/wallets").query)

        viewModel.getEstimate("sell", "BTC", "USDT")
        val estimate = (awaitValue(viewModel.estimateLive) as Resource.Success).data
        assertEquals("est-1" to 97000.5, estimate.token to estimate.price)
        assertEquals(JsonParser.parseString("""{"type":"sell","srcCurrency":"btc","dstCurrency":"usdt"}"""), JsonParser.parseString(server.request("/exchange/estimate").body))
    }

    @Test
    fun theTradeHistoryIsPagedWithTheUsersToken() = runBlocking {
        val trades = (1..15).joinToString(",") { """{"id":$it,"amount":1.0,"created_at":"2024","dstCurrency":"usdt","isSell":true,"price":2.0,"srcCurrency":"btc","status":"Done"}""" }
        server.reply("/exchange/trades-list", """{"status":"ok","trades":[$trades]}""")

        val page = ExchangePagingSource(server.api(), prefs).load(PagingSource.LoadParams.Refresh(null, 15, false)) as PagingSource.LoadResult.Page

        assertEquals(15 to 2, page.data.size to page.nextKey)
        assertEquals("page=1", server.request("/exchange/trades-list").query)
        assertEquals("token T1", server.request("/exchange/trades-list").headers["authorization"])
    }

    @Test
    fun theOrderBookIsReadAndAnOrderIsPlaced() = runBlocking {
        server.reply("/v2/orderbook/BTCUSDT", """{"status":"ok","bids":[["97000","0.1"]],"asks":[["97100","0.2"]]}""")
            .reply("/market/orders/add", """{"status":"ok","order":{}}""")
        val book = (trade.getMarketOrders("btc", "usdt").toList().last() as Result.Success).data
        assertEquals(listOf(Triple("sell", 97000.0, 0.1), Triple("buy", 97100.0, 0.2)), book.map { Triple(it.type, it.price, it.amount) })

        val placed = trade.submitOrder(Order("btc", "usdt", "buy", "limit", 97000.0, 0.5)).toList()
        assertEquals(Result.Success(Unit).toString(), placed.last().toString())
        assertEquals(JsonParser.parseString("""{"type":"buy","execution":"limit","srcCurrency":"btc","dstCurrency":"usdt","amount":"0.5","price":"97000.0"}"""),
            JsonParser.parseString(server.request("/market/orders/add").body))
    }
}
