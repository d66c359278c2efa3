package com.walletconnect

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.ixmerex.data.local.AppDataBase
import com.ixmerex.data.local.SharedPrefManager
import com.ixmerex.data.local.SharedPrefs
import com.ixmerex.data.local.entity.CoinEntity
import com.ixmerex.wallet.market.CoinsViewModel
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** The market's coin list, stats and bookmarks, through CoinRepositoryImpl and the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
class CoinsMarketTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    /**
     * A fresh in-memory database per test, so the coin cache starts empty.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDataBase::class.java).allowMainThreadQueries().build()
    private val server = FakeHttp()
    private val repository = CoinRepositoryImpl(server.api(), db.coinDao(), db.bookmarkDao(),
        SharedPrefs(SharedPrefManager(context), context), FakeHttp.plainEncryptSharedPref(context))

    @After
    fun close() {
        // The stats base URL lives in a JVM-wide system property. It is cleared so it cannot carry
        // over into later tests.
        System.clearProperty("ixmerex.stats.base")
        server.close()
        db.close()
    }

    @Test
    fun theCoinListIsCachedWithRlsTwinsAndTheTopPairsBookmarked() = runBlocking {
        server.reply("/prices/binance.json", """[{"symbol":"BTCUSDT","price":"97000"},{"symbol":"ETHUSDT","price":"3500"},{"symbol":"ADABTC","price":"0.00001"}]""")
        // toList collects the whole flow, so getCoin must complete. Loading comes first and the
        // outcome last.
        val states = repository.getCoin().toList()

        assertEquals(Resource.Loading, states.first())
        val coins = (states.last() as Resource.Success).data.associateBy { it.symbol }
        // Each USDT pair gets an RLS twin, BTCRLS for BTCUSDT and ETHRLS for ETHUSDT. ADABTC gets
        // none.
        assertEquals(setOf("BTCUSDT", "ETHUSDT", "ADABTC", "BTCRLS", "ETHRLS"), coins.keys)
        // BTCUSDT and ETHUSDT come back bookmarked without any bookmark having been added. ADABTC
        // does not.
        assertEquals(listOf(true, true, false), listOf("BTCUSDT", "ETHUSDT", "ADABTC").map { coins.getValue(it).isBookmark })
        // a list with no USDT pair is cached as it is
        server.reply("/prices/binance.json", """[{"symbol":"ADABTC","price":"0.00001"}]""")
        // The earlier coins and their twins are gone as well, so the cache holds only the latest
        // list.
        assertEquals(listOf("ADABTC"), (repository.getCoin().toList().last() as Resource.Success).data.map { it.symbol })
    }

    @Test
    fun marketStatsArePickedByPair() = runBlocking {
        // Points the stats requests at the fake server.
        System.setProperty("ixmerex.stats.base", server.base)
        server.reply("/market/stats", """{"stats":[{"srcCurrency":"btc","dstCurrency":"rls"},{"srcCurrency":"btc","dstCurrency":"usdt"},{"srcCurrency":"eth","dstCurrency":"rls"}]}""")

        // With no pair given, only btc-rls is picked out of the three stats.
        val byDefault = (repository.getMarketStats(null, null).toList().last() as Resource.Success).data
        assertEquals(listOf(MarketStatsResponse("btc", "rls")), byDefault)
        val usdt = (repository.getMarketStatsUsdt("ETH").toList().last() as Resource.Success).data
        // With no eth-usdt stat in the reply the result is a one-element list holding null, not an
        // empty list.
        assertEquals(listOf(null), usdt)
        assertEquals("GET", server.request("/market/stats").method)
    }

    @Test
    fun aBookmarkAddedThroughTheViewModelShowsInTheBookmarksAndGoesAgain() {
        runBlocking { db.coinDao().insertCoins(listOf(CoinEntity(price = "0.5", symbol = "ADAUSDT"))) }
        val viewModel = CoinsViewModel(CoinRepositoryHolder(repository))

        viewModel.addBookmark("ADAUSDT", "USDT")
        // awaitValue skips Loading by default, so this sees the final result.
        assertTrue(awaitValue(viewModel.addBookmarkResult) is Resource.Success)
        // The bookmarks list holds only the coins that have a bookmark row.
        val bookmarked = awaitValue(viewModel.bookmarksLiveData) { it is Resource.Success && it.data.isNotEmpty() }
        assertEquals(listOf(Triple("ADAUSDT", true, "USDT")), (bookmarked as Resource.Success).data.map { Triple(it.symbol, it.isBookmark, it.type) })

        viewModel.removeBookmark("ADAUSDT", "USDT")
        awaitValue(viewModel.removeBookmarkResult) { it is Resource.Success }
        // Waits until the list is empty, skipping any Success that still holds ADAUSDT.
        awaitValue(viewModel.bookmarksLiveData) { it is Resource.Success && it.data.isEmpty() }
    }
}

/** Observes [data] and runs the main looper until a value matching [accept] arrives (5 s at most). */
fun <T> awaitValue(data: LiveData<T>, accept: (T) -> Boolean = { it !is Resource.Loading && it !is Result.Loading }): T {
    // Only the newest value is tested. Values that replace each other within one idle are never
    // checked.
    var last: T? = null
    val observer = androidx.lifecycle.Observer<T> { last = it }
    // observeForever needs no lifecycle owner. The finally block removes the observer even when
    // the wait times out.
    data.observeForever(observer)
    try {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end) {
            // Runs tasks queued on the paused main looper, such as posted LiveData values; without
            // it the observer is not called.
            shadowOf(Looper.getMainLooper()).idle()
            last?.let { if (accept(it)) return it }
            Thread.sleep(10)
        }
        throw AssertionError("no matching value; last was $last")
    } finally {
        data.removeObserver(observer)
    }
}
