/*
 * Room interface that adds and removes rows in the bookmarks table.
 */
package com.ixmerex.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixmerex.data.local.entity.BookmarkEntity

@Dao
interface BookmarkDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBookMark(bookmarkEntity: BookmarkEntity)

    /**
     * A null type turns the filter into coin_type = NULL, which SQL never treats as true, so no
     * row is deleted.
     */
    @Query("DELETE FROM bookmarks WHERE symbol = :symbol AND coin_type = :type")
    suspend fun deleteBookMark(symbol: String, type: String?)
}
