/*
 * Room database holding six entity tables, with one DAO accessor per table. Room generates the
 * implementations of the abstract accessors. The type converters let the wallet, transaction and
 * token entities store field types that Room cannot persist directly.
 */
package com.ixmerex.data.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.ixmerex.data.local.dao.BookmarkDao
import com.ixmerex.data.local.dao.CoinDao
import com.ixmerex.data.local.dao.ExchangeDao
import com.ixmerex.data.local.dao.TokenDao
import com.ixmerex.data.local.dao.TransactionDao
import com.ixmerex.data.local.dao.WalletDao
import com.ixmerex.data.local.entity.BookmarkEntity
import com.ixmerex.data.local.entity.CoinEntity
import com.ixmerex.data.local.entity.ExchangeEntity
import com.ixmerex.data.local.entity.TokenEntity
import com.ixmerex.data.local.entity.TransactionEntity
import com.ixmerex.data.local.entity.WalletEntity

/**
 * Any change to an entity needs a new version number plus a migration or a destructive fallback
 * wherever the database is built; otherwise Room fails when it opens the database.
 */
@Database(
    entities = [
        WalletEntity::class,
        TransactionEntity::class,
        TokenEntity::class,
        CoinEntity::class,
        BookmarkEntity::class,
        ExchangeEntity::class
                 ],
    version = 24,
    exportSchema = false,
)

/**
 * Registered at database level, so these converters apply to every entity and DAO in this
 * database.
 */
@TypeConverters(
    WalletConverter::class,
    TransactionConverter::class,
    TokenConverter::class
)
abstract class AppDataBase : RoomDatabase() {
    abstract fun walletDao(): WalletDao
    abstract fun transactionDao(): TransactionDao
    abstract fun tokenDao(): TokenDao
    abstract fun coinDao(): CoinDao
    abstract fun bookmarkDao(): BookmarkDao
    abstract fun exchangeDao(): ExchangeDao
}
