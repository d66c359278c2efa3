/*
 * Defines the Room table of bookmarked symbols; a null id lets Room generate one on insert.
 */
package com.ixmerex.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "bookmarks")
data class BookmarkEntity(
    @PrimaryKey(autoGenerate = true)val id:Int?=null,
    @ColumnInfo(name="symbol")val bookmark_symobl:String?,
    @ColumnInfo(name="coin_type")val coin_type:String?
)
