package com.walletconnect

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver

/**
 * The shrunk name of SQLDelight's top-level `Query(...)` factory (com.squareup.sqldelight.QueryKt),
 * as the WalletConnect SDK's generated queries call it; hands on to SQLDelight.
 */
object QueryFactory {
    /**
     * Arguments pass straight through in the same order. The driver uses identifier to cache the
     * compiled statement, so each distinct SQL text needs its own.
     */
    fun <RowType : Any> create(
        identifier: Int,
        queries: MutableList<Query<*>>,
        driver: SqlDriver,
        fileName: String,
        label: String,
        query: String,
        mapper: (SqlCursor) -> RowType,
    ): Query<RowType> = com.squareup.sqldelight.Query(identifier, queries, driver, fileName, label, query, mapper)
}
