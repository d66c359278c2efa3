/*
 * Room interface over the transactions table, with inserts and Flow reads that list the newest
 * first.
 */
package com.ixmerex.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ixmerex.data.local.entity.TransactionEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionDao {

    /**
     * Uses the default ABORT strategy, so inserting a row with an existing key throws instead of
     * replacing it.
     */
    @Insert
    suspend fun insertTransaction(transactionEntity: TransactionEntity)

    /**
     * Keeps only one wallet's rows, ordered with the highest TIMESTAMP first.
     */
    @Query("SELECT * FROM transactions WHERE walletAddress = :walletAddress ORDER BY TIMESTAMP DESC")
    fun getWalletTransactions(walletAddress:String): Flow<List<TransactionEntity>>

    @Query("SELECT * FROM transactions ORDER BY TIMESTAMP DESC")
    fun getAllWalletTransactions(): Flow<List<TransactionEntity>>

    @Query("SELECT * FROM transactions ORDER BY TIMESTAMP DESC")
    fun getAllTransactions(): Flow<List<TransactionEntity>>


}
