/*
 * Reads and writes rows of the Stores table through SQLDelight's SqlDriver, returning each read as
 * a reactive Query. Each read method builds an inner Query subclass that holds its bind arguments
 * and runs its SQL only when executed. The insert writes one row and then notifies the listener
 * lists, so observers of every Stores read query can re-run. The six lists are shared state: each
 * Query is built with one list, and the insert walks all of them. The hashed integer passed with
 * each statement is the key the driver uses to identify that SQL.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.walletconnect.android.sdk.core.sdk

import com.walletconnect.android.sdk.storage.data.dao.sync.Stores
import com.walletconnect.android.sdk.storage.data.dao.sync.StoresQueries
import com.squareup.sqldelight.Query
import com.walletconnect.QueryFactory
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.TransacterImpl
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Extends TransacterImpl so notifyQueries and transactions are available on the same driver that
 * runs the SQL.
 */
internal class StoresQueriesImpl(
    private val database: AndroidCoreDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), StoresQueries {
    /**
     * Cursor columns 0 to 4 follow the SELECT order id, accountId, name, symKey, topic, and each
     * !! throws if the column comes back null.
     */
    public override fun <T : Any> getStoresByAccountId(accountId: String, mapper: (
            id: Long,
            accountId: String,
            name: String,
            symKey: String,
            topic: String
    ) -> T): Query<T> = GetStoresByAccountIdQuery(accountId) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!
        )
    }

    /**
     * Delegates to the mapper overload, so both share one SQL text and one listener list. The
     * accountId_ underscore avoids shadowing the method parameter.
     */
    public override fun getStoresByAccountId(accountId: String): Query<Stores> =
            getStoresByAccountId(accountId) { id, accountId_, name, symKey, topic ->
                Stores(
                    id,
                    accountId_,
                    name,
                    symKey,
                    topic
                )
            }

    /**
     * Returns a Query rather than a value, so callers choose how many rows to expect when
     * executing it.
     */
    public override fun getStoreIdByAccountIdAndName(accountId: String, name: String): Query<Long> =
            GetStoreIdByAccountIdAndNameQuery(accountId, name) { cursor ->
                cursor.getLong(0)!!
            }

    public override fun getStoreTopicByAccountIdAndName(accountId: String, name: String):
            Query<String> = GetStoreTopicByAccountIdAndNameQuery(accountId, name) { cursor ->
        cursor.getString(0)!!
    }

    public override fun <T : Any> getStoreByTopic(
            topic: String,
            mapper: (
            id: Long,
            accountId: String,
            name: String,
            symKey: String,
            topic: String
    ) -> T): Query<T> = GetStoreByTopicQuery(topic) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getString(1)!!,
            cursor.getString(2)!!,
            cursor.getString(3)!!,
            cursor.getString(4)!!
        )
    }

    /**
     * Same mapping as the account overload, with topic_ renamed to avoid shadowing the topic
     * parameter.
     */
    public override fun getStoreByTopic(topic: String): Query<Stores> = getStoreByTopic(topic) { id,
                                                                                               accountId,
                                                                                               name,
                                                                                               symKey,
                                                                                               topic_ ->
        Stores(
            id,
            accountId,
            name,
            symKey,
            topic_
        )
    }

    /**
     * Built through QueryFactory rather than an inner class because there are no bind arguments,
     * and it still registers under the getAllTopics list.
     */
    public override fun getAllTopics(): Query<String> =
            QueryFactory.create(-402681346, getAllTopics, driver, "Stores.sq", "getAllTopics", """
  |SELECT topic
  |FROM Stores
  """.trimMargin()) { cursor ->
        cursor.getString(0)!!
    }

    /**
     * SELECT NOT EXISTS yields 1 when no row matches, so, for example, before any insert for
     * ("acc", "store") the mapper gets 1 and returns true, and after the insert it gets 0 and
     * returns false.
     */
    public override fun doesStoreNotExists(accountId: String, name: String): Query<Boolean> =
            DoesStoreNotExistsQuery(accountId, name) { cursor ->
                cursor.getLong(0)!! == 1L
            }

    public override fun insertOrAbortStore(
            accountId: String,
            name: String,
            symKey: String,
            topic: String
    ) {
        // With INSERT OR ABORT, a constraint violation makes SQLite abort the statement and the
        // driver raise an error. notifyQueries below is then never reached, so no listener hears
        // about a failed insert.
        driver.execute(-1783935364, """
    |INSERT OR ABORT INTO Stores(accountId, name, symKey, topic)
    |VALUES (?, ?, ?, ?)
    """.trimMargin(), 4) {
                // Bind indices are 1-based and must match the column order listed in the INSERT.
                bindString(1, accountId)
                bindString(2, name)
                bindString(3, symKey)
                bindString(4, topic)
            }
        // Every query reading the Stores table is told about the change
        notifyQueries(-1783935364) {
            // The lists are read through database.storesQueries, not this instance's own fields,
            // so listeners registered on that instance are the ones notified.
            database.storesQueries.getStoreIdByAccountIdAndName + database.storesQueries.getStoreByTopic + database.storesQueries.getAllTopics + database.storesQueries.getStoresByAccountId + database.storesQueries.getStoreTopicByAccountIdAndName + database.storesQueries.doesStoreNotExists
        }
    }

    /**
     * Each Query constructed with this list adds itself when a listener is attached. The
     * copy-on-write list lets queries be added or removed while a notification pass iterates it.
     */
    internal val getStoresByAccountId: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val getStoreIdByAccountIdAndName: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val getStoreTopicByAccountIdAndName: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val getStoreByTopic: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val getAllTopics: MutableList<Query<*>> = CopyOnWriteArrayList()

    internal val doesStoreNotExists: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Inner so that it can reach the outer driver and listener list. accountId is captured once,
     * so each differently filtered read needs its own Query instance.
     */
    private inner class GetStoresByAccountIdQuery<out T : Any>(
        public val accountId: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getStoresByAccountId, mapper) {
        // Runs again on every execute, for example after a notification, so results always reflect
        // the current table rather than a cached snapshot.
        public override fun execute(): SqlCursor =
                driver.executeQuery(454183256, """
        |SELECT id, accountId, name, symKey, topic
        |FROM Stores
        |WHERE accountId = ?
        """.trimMargin(), 1) {
                    bindString(1, accountId)
                }

        // This label identifies the query in logs and debug output; it is not used to run any SQL.
        public override fun toString(): String = "Stores.sq:getStoresByAccountId"
    }

    private inner class GetStoreIdByAccountIdAndNameQuery<out T : Any>(
        public val accountId: String,
        public val name: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getStoreIdByAccountIdAndName, mapper) {
        /**
         * Selects only id, so the mapper reads column 0 alone.
         */
        public override fun execute(): SqlCursor =
                driver.executeQuery(-592408826, """
        |SELECT id
        |FROM Stores
        |WHERE accountId = ? AND name = ?
        """.trimMargin(), 2) {
                    bindString(1, accountId)
                    bindString(2, name)
                }

        public override fun toString(): String = "Stores.sq:getStoreIdByAccountIdAndName"
    }

    private inner class GetStoreTopicByAccountIdAndNameQuery<out T : Any>(
        public val accountId: String,
        public val name: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getStoreTopicByAccountIdAndName, mapper) {
        /**
         * Selects only topic, matching the single getString(0) in the outer mapper.
         */
        public override fun execute(): SqlCursor =
                driver.executeQuery(527432486, """
        |SELECT topic
        |FROM Stores
        |WHERE accountId = ? AND name = ?
        """.trimMargin(), 2) {
                    bindString(1, accountId)
                    bindString(2, name)
                }

        public override fun toString(): String = "Stores.sq:getStoreTopicByAccountIdAndName"
    }

    private inner class GetStoreByTopicQuery<out T : Any>(
        public val topic: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(getStoreByTopic, mapper) {
        /**
         * Filters on topic alone; if several rows share a topic, the Query yields each of them.
         */
        public override fun execute(): SqlCursor =
                driver.executeQuery(-556632962, """
        |SELECT id, accountId, name, symKey, topic
        |FROM Stores
        |WHERE topic = ?
        """.trimMargin(), 1) {
                    bindString(1, topic)
                }

        public override fun toString(): String = "Stores.sq:getStoreByTopic"
    }

    private inner class DoesStoreNotExistsQuery<out T : Any>(
        public val accountId: String,
        public val name: String,
        mapper: (SqlCursor) -> T
    ) : Query<T>(doesStoreNotExists, mapper) {
        /**
         * The inner LIMIT 1 stops the scan at the first match, and the outer query always returns
         * exactly one row holding 0 or 1.
         */
        public override fun execute(): SqlCursor =
                driver.executeQuery(544412502, """
        |SELECT NOT EXISTS (
        |    SELECT 1
        |    FROM Stores
        |    WHERE accountId = ? AND name = ?
        |    LIMIT 1
        |)
        """.trimMargin(), 2) {
                    bindString(1, accountId)
                    bindString(2, name)
                }

        /**
         * Follows the same "Stores.sq:" naming as the other query labels.
         */
        public override fun toString(): String = "Stores.sq:doesStoreNotExists"
    }
}
