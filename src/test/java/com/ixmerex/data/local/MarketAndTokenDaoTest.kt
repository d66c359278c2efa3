package com.ixmerex.data.local

import android.content.Context
import androidx.room.Room
import com.ixmerex.data.local.entity.BookmarkEntity
import com.ixmerex.data.local.entity.CoinEntity
import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.data.local.entity.toCoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode

/** The market's bookmarks and the wallet's token list, through their DAOs in the app's Room database. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF) // Conscrypt has no native library for this machine (linux-aarch64)
class MarketAndTokenDaoTest {
    /**
     * A new in-memory database for each test instance. Main-thread queries are allowed because the
     * test calls the DAOs directly on its own thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication() as Context, AppDataBase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun aCoinIsBookmarkedWhileABookmarkRowSharesItsSymbol() = runBlocking {
        // A coin counts as bookmarked only while a bookmark row names its symbol. That row's
        // coin_type becomes the coin's type, and coins without one get null.
        db.coinDao().insertCoins(listOf(CoinEntity(price = "97000", symbol = "BTCUSDT"), CoinEntity(price = "3500", symbol = "ETHUSDT")))
        db.bookmarkDao().insertBookMark(BookmarkEntity(bookmark_symobl = "BTCUSDT", coin_type = "USDT"))
        val coins = db.coinDao().getCoinsWithBookmarks().map { it.toCoin() }
        assertEquals(listOf(Triple("BTCUSDT", true, "USDT"), Triple("ETHUSDT", false, null)), coins.map { Triple(it.symbol, it.isBookmark, it.type) })

        // Deleting takes both symbol and coin type. Afterwards no coin is bookmarked.
        db.bookmarkDao().deleteBookMark("BTCUSDT", "USDT")
        assertEquals(listOf(false, false), db.coinDao().getCoinsWithBookmarks().map { it.toCoin().isBookmark })
    }

    @Test
    fun refreshingAWalletsTokensKeepsCustomTokensButHidesThem() = runBlocking {
        val dao = db.tokenDao()
        dao.insertManyToken(listOf(TokenEntity("MYT", "0xabc", "BSC", walletAddress = "0xw", isCustom = true, isAdded = true)))
        // The refresh replaces the wallet's tokens but keeps custom ones, with isAdded set to
        // false.
        dao.deleteTokensAndUnselectCustomsAndInsertTokens("0xw", listOf(TokenEntity("USDT", "0xdef", "BSC", walletAddress = "0xw", isAdded = true)))

        // MYT is left out here now that isAdded is false. Listing by network still shows it, next
        // to the new USDT.
        assertEquals(listOf("USDT"), dao.getAllWalletTokens("0xw").first().map { it.symbol })
        assertEquals(listOf("MYT" to false, "USDT" to true), dao.getAllTokensFromDB("BSC", "0xw").first().map { it.symbol to it.isAdded })
    }
}
