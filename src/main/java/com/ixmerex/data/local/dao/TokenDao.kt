package com.ixmerex.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixmerex.data.local.entity.TokenEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TokenDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertToken(token: TokenEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDefaultTokens(tokens: List<TokenEntity>)

    /**
     * Custom tokens are returned for every network; only non-custom rows are filtered by network.
     */
    @Query("SELECT * FROM tokens WHERE walletAddress = :walletAddress AND (network = :network OR isCustom = 1)")
    fun getAllTokensFromDB(network: String, walletAddress:String): Flow<List<TokenEntity>>

    @Query("SELECT * FROM tokens WHERE walletAddress = :walletAddress" )
    fun getAllWalletTokens(walletAddress: String): Flow<List<TokenEntity>>

    /**
     * Deletes by contract address across all wallets and networks.
     */
    @Query("DELETE FROM tokens WHERE contractAddress = :contractAddress")
    suspend fun deleteToken(contractAddress: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertManyToken(tokenList: List<TokenEntity>)

    @Query("UPDATE tokens SET isUserSelected = 0, isAutoSelected = 0 WHERE isCustom = 1 and walletAddress =:address ")
    suspend fun unselectCustomTokens(address:String): Int

    @Query("DELETE FROM tokens WHERE walletAddress = :address")
    suspend fun deleteTokens(address:String):Int
    /**
     * Order matters: the wallet's non-custom rows are deleted first, then custom tokens are unselected, then
     * the new list is inserted, all in one transaction.
     */
    @Transaction
    suspend fun deleteTokensAndUnselectCustomsAndInsertTokens(walletAddress: String, tokenList: List<TokenEntity>) {
        deleteTokens(walletAddress)
        // Runs after the delete, so it only touches the wallet's kept custom rows;
        // the new list's rows are never unselected.
        unselectCustomTokens(walletAddress)
        insertManyToken(tokenList)
    }
}
