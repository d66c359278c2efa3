/*
 * Reads, inserts, updates and deletes rows of the StoreValues table through a SQLDelight
 * SqlDriver, each row being a key, a value and a timestamp under a storeId. Each read method wraps
 * its SQL in a private Query subclass that registers in one of three shared listener lists and
 * maps cursor columns through a caller-supplied mapper. Each write runs its statement and then
 * calls notifyQueries with all three lists of database.storeValuesQueries, so every registered
 * read of this table is told to re-run after any insert, update or delete.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.walletconnect.android.sdk.core.sdk

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.TransacterImpl
import com.walletconnect.android.sdk.storage.data.dao.sync.GetStoreValueByStoreIdAndKey
import com.walletconnect.android.sdk.storage.data.dao.sync.GetStoreValuesByStoreId
import com.walletconnect.android.sdk.storage.data.dao.sync.StoreValuesQueries
import java.util.concurrent.CopyOnWriteArrayList

internal class StoreValuesQueriesImpl(
    private val database: AndroidCoreDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), StoreValuesQueries {
    /**
     * Listener registries handed to the Query subclasses below; the copy-on-write lists let
     * notification iterate while other threads add or remove queries.
     */
    internal val getStoreValuesByStoreId: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val getStoreValueByStoreIdAndKey: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val doesStoreValueNotExists: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Column indices 0, 1 and 2 follow the SELECT order key, value, timestamp; the !! throws if
     * any of these columns is NULL.
     */
    override fun <T : Any> getStoreValueByStoreIdAndKey(
        storeId: Long,
        key: String,
        mapper: (
            key: String,
            value_: String,
            timestamp: Long,
        ) -> T,
    ): Query<T> = GetStoreValueByStoreIdAndKeyQuery(storeId, key) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)!!,
            cursor.getLong(2)!!
        )
    }

    /**
     * Same lookup, with each row mapped into the GetStoreValueByStoreIdAndKey row type.
     */
    override fun getStoreValueByStoreIdAndKey(storeId: Long, key: String): Query<GetStoreValueByStoreIdAndKey> =
        getStoreValueByStoreIdAndKey(storeId, key) { key_, value_, timestamp ->
            GetStoreValueByStoreIdAndKey(
                key_,
                value_,
                timestamp
            )
        }

    /**
     * Returns every row of one store; an unknown storeId gives an empty result rather than an
     * error.
     */
    override fun <T : Any> getStoreValuesByStoreId(
        storeId: Long,
        mapper: (
            key: String,
            value_: String,
            timestamp: Long,
        ) -> T,
    ): Query<T> =
        GetStoreValuesByStoreIdQuery(storeId) { cursor ->
            mapper(
                cursor.getString(0)!!,
                cursor.getString(1)!!,
                cursor.getLong(2)!!
            )
        }

    override fun getStoreValuesByStoreId(storeId: Long): Query<GetStoreValuesByStoreId> =
        getStoreValuesByStoreId(storeId) { key_, value_, timestamp ->
            GetStoreValuesByStoreId(
                key_,
                value_,
                timestamp
            )
        }

    /**
     * NOT EXISTS yields 1 when no row matches, so true means absent: with no row for storeId 7 and
     * key "a" the cursor holds 1 and the result is true, and once such a row exists it holds 0 and
     * the result is false.
     */
    override fun doesStoreValueNotExists(
        storeId: Long,
        key: String,
    ): Query<Boolean> = DoesStoreValueNotExistsQuery(storeId, key) { cursor ->
        cursor.getLong(0)!! == 1L
    }

    /**
     * On a constraint violation the statement aborts and the exception propagates, so
     * notifyQueries below is never reached and listeners see no change.
     */
    override fun insertOrAbortStoreValue(
        storeId: Long,
        key: String,
        value_: String,
        timestamp: Long,
    ) {
        driver.execute(
            identifier = -1005312062,
            sql =
            """
            |INSERT OR ABORT INTO StoreValues(storeId, key, value, timestamp)
            |VALUES (?, ?, ?, ?)
            """.trimMargin(),
            parameters = 4,
            binders = {
                bindLong(1, storeId)
                bindString(2, key)
                bindString(3, value_)
                bindLong(4, timestamp)
            }
        )
        // Also notifies getStoreValueByStoreIdAndKey and doesStoreValueNotExists listeners,
        // because a new key changes both the existence answer and the single-row lookup.
        notifyQueries(-1005312062) {
            database.storeValuesQueries.getStoreValuesByStoreId +
                (database.storeValuesQueries.doesStoreValueNotExists +
                    database.storeValuesQueries.getStoreValueByStoreIdAndKey)
        }
    }

    /**
     * The binder order (value, timestamp, storeId, key) follows the SQL placeholders, not the
     * usual storeId-first order. A missing row updates nothing, yet listeners are still notified.
     */
    override fun updateStoreValue(
        value_: String,
        timestamp: Long,
        storeId: Long,
        key: String,
    ) {
        driver.execute(
            identifier = 1082434299,
            sql =
            """
            |UPDATE OR ABORT StoreValues
            |SET value = ?, timestamp = ?
            |WHERE storeId = ? AND key = ?
            """.trimMargin(),
            parameters = 4,
            binders = {
                bindString(1, value_)
                bindLong(2, timestamp)
                bindLong(3, storeId)
                bindString(4, key)
            }
        )
        notifyQueries(1082434299) {
            database.storeValuesQueries.getStoreValuesByStoreId +
                (database.storeValuesQueries.doesStoreValueNotExists +
                    database.storeValuesQueries.getStoreValueByStoreIdAndKey)
        }
    }

    /**
     * Deleting a key that does not exist changes no rows but still triggers notification of all
     * three lists.
     */
    override fun deleteStoreValue(storeId: Long, key: String) {
        driver.execute(
            identifier = 845266269,
            sql =
            """
            |DELETE FROM StoreValues
            |WHERE storeId = ? AND key = ?
            """.trimMargin(),
            parameters = 2,
            binders = {
                bindLong(1, storeId)
                bindString(2, key)
            }
        )
        notifyQueries(845266269) {
            database.storeValuesQueries.getStoreValuesByStoreId +
                (database.storeValuesQueries.doesStoreValueNotExists +
                    database.storeValuesQueries.getStoreValueByStoreIdAndKey)
        }
    }

    /**
     * Registers in getStoreValueByStoreIdAndKey, so writes can notify it; storeId and key are
     * bound again each time execute runs.
     */
    private inner class GetStoreValueByStoreIdAndKeyQuery<out T : Any>(
        public val storeId: Long,
        public val key: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(getStoreValueByStoreIdAndKey, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(
            identifier = -1930579383,
            sql =
            """
            |SELECT key, value, timestamp
            |FROM StoreValues
            |WHERE storeId = ? AND key = ?
            """.trimMargin(),
            parameters = 2
        ) {
            bindLong(1, storeId)
            bindString(2, key)
        }

        /**
         * The label names the query for logging and debugging only and does not affect execution.
         */
        override fun toString(): String = "StoreValues.sq:getStoreValueByStoreIdAndKey"
    }

    private inner class GetStoreValuesByStoreIdQuery<out T : Any>(
        public val storeId: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(getStoreValuesByStoreId, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(
            identifier = -192632490,
            sql =
            """
            |SELECT key, value, timestamp
            |FROM StoreValues
            |WHERE storeId = ?
            """.trimMargin(),
            parameters = 1
        ) {
            bindLong(1, storeId)
        }

        override fun toString(): String = "StoreValues.sq:getStoreValuesByStoreId"
    }

    /**
     * The inner SELECT uses LIMIT 1 so the check stops at the first match, and the outer SELECT
     * always yields exactly one row for the mapper.
     */
    private inner class DoesStoreValueNotExistsQuery<out T : Any>(
        public val storeId: Long,
        public val key: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(doesStoreValueNotExists, mapper) {
        override fun execute(): SqlCursor = driver.executeQuery(
            identifier = -942421980,
            sql =
            """
            |SELECT NOT EXISTS (
            |    SELECT 1
            |    FROM StoreValues
            |    WHERE storeId = ? AND key = ?
            |    LIMIT 1
            |)
            """.trimMargin(),
            parameters = 2
        ) {
            bindLong(1, storeId)
            bindString(2, key)
        }

        override fun toString(): String = "StoreValues.sq:doesStoreValueNotExists"
    }
}
