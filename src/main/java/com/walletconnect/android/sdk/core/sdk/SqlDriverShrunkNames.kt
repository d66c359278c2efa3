package com.walletconnect.android.sdk.core.sdk

import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement

// The shrunk names of SQLDelight's SqlDriver.execute / executeQuery, as the copied query classes call them.

internal fun SqlDriver.y0(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)? = null) =
    execute(identifier, sql, parameters, binders)

/**
 * A null identifier skips statement caching. The caller must close the returned cursor.
 */
internal fun SqlDriver.O0(identifier: Int?, sql: String, parameters: Int, binders: (SqlPreparedStatement.() -> Unit)? = null): SqlCursor =
    executeQuery(identifier, sql, parameters, binders)
