/*
 * Room interface over the coins table, offering a bulk upsert, one-shot suspend reads, a Flow of
 * coins with bookmarks, and deletes. The queries marked @Transaction run all of their reads inside
 * one transaction.
 */
package com.ixmerex.data.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixmerex.data.local.entity.CoinBookmarkEntity
import com.ixmerex.data.local.entity.CoinEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface CoinDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCoins(coins: List<CoinEntity>)

    @Query("SELECT * FROM coins")
    suspend fun getCoins(): List<CoinEntity>

    /**
     * Returns null when no coin has the symbol.
     */
    @Transaction
    @Query("SELECT * FROM coins WHERE symbol = :symbol LIMIT 1")
    suspend fun getCoin(symbol: String): CoinEntity?

    @Transaction
    @Query("SELECT * FROM Coins")
    suspend fun getCoinsWithBookmarks(): List<CoinBookmarkEntity>

    /**
     * It filters nothing: it returns every coin, exactly as the query above does.
     */
    @Transaction
    @Query("SELECT * FROM coins")
    suspend fun getAllbyType(): List<CoinBookmarkEntity>

    /**
     * Not suspend: Room re-runs the query and emits a new list whenever the queried tables change.
     */
    @Transaction
    @Query("SELECT * FROM coins")
    fun getAllBookmark(): Flow<List<CoinBookmarkEntity>>

    /**
     * Matches the row by the entity's primary key.
     */
    @Delete
    suspend fun deleteBookMark(coin: CoinEntity)

    @Query("DELETE FROM coins")
    suspend fun deleteAllCoins()
}
