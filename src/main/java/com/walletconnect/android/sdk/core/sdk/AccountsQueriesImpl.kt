/*
 * Stores and looks up account entropy rows in an Accounts table through a SqlDelight driver. Each
 * read query is built with one of two listener lists, and insertOrAbortAccount notifies both lists
 * after writing so live results of either lookup re-run. Caller mappers turn cursor columns into
 * results.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.walletconnect.android.sdk.core.sdk

import com.walletconnect.android.sdk.storage.data.dao.sync.AccountsQueries
import com.walletconnect.android.sdk.storage.data.dao.sync.GetAccountByAccountId
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import java.util.concurrent.CopyOnWriteArrayList

class AccountsQueriesImpl(
  private val database: AndroidCoreDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), AccountsQueries {

  /**
   * Listener list for account lookups; CopyOnWriteArrayList lets queries register or unregister
   * while notifyQueries iterates it.
   */
  internal val getAccountByAccountId: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val doesAccountNotExists: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * The SQL yields 1 when no row matches, so an unknown id maps to true and an existing one to
   * false; a null column throws.
   */
  public override fun doesAccountNotExists(accountId: String): Query<Boolean> = DoesAccountNotExistsQuery(accountId) { cursor ->
    cursor.getLong(0)!! == 1L
  }

  public override fun getAccountByAccountId(accountId: String): Query<GetAccountByAccountId> = getAccountByAccountId(accountId) { accountId_, entropy ->
    GetAccountByAccountId(
      accountId_,
      entropy
    )
  }

  /**
   * Column 0 is accountId and column 1 entropy, matching the SELECT order; a null in either
   * throws.
   */
  public override fun <T : Any> getAccountByAccountId(accountId: String, mapper: (
    accountId: String,
    entropy: String
  ) -> T): Query<T> = GetAccountByAccountIdQuery(accountId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!
    )
  }

  /**
   * With OR ABORT, a constraint violation stops this statement with an error instead of replacing
   * the row.
   */
  public override fun insertOrAbortAccount(accountId: String, entropy: String) {
    driver.y0(787698044, """
        |INSERT OR ABORT INTO Accounts(accountId, entropy)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
      bindString(1, accountId)
      bindString(2, entropy)
    }
    // Both lists are notified because a new row changes both lookups, e.g. doesAccountNotExists
    // turns from true to false for that id.
    notifyQueries(787698044, {database.accountsQueries.getAccountByAccountId + database.accountsQueries.doesAccountNotExists})
  }

  /**
   * Inner so it can reach driver and the doesAccountNotExists list.
   */
  inner class DoesAccountNotExistsQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(doesAccountNotExists, mapper) {
    public override fun execute(): SqlCursor = driver.O0(-1675970050, """
    |SELECT NOT EXISTS (
    |    SELECT 1
    |    FROM Accounts
    |    WHERE accountId = ?
    |    LIMIT 1
    |)
    """.trimMargin(), 1) {
      bindString(1, accountId)
    }

    public override fun toString(): String = "Accounts.sq:doesAccountNotExists"
  }

  inner class GetAccountByAccountIdQuery<out T : Any>(
    public val accountId: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(getAccountByAccountId, mapper) {
    public override fun execute(): SqlCursor = driver.O0(394512247, """
    |SELECT accountId, entropy
    |FROM Accounts
    |WHERE accountId = ?
    """.trimMargin(), 1) {
      bindString(1, accountId)
    }

    public override fun toString(): String = "Accounts.sq:getAccountByAccountId"
  }
}
