/*
 * Room interface over the wallets table. The two @Transaction methods clear isSelectedForHome on
 * every row before they flag one wallet.
 */
package com.ixmerex.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixmerex.data.local.entity.WalletEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WalletDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWallet(walletEntity: WalletEntity)

    @Transaction
    suspend fun insertWaletAndDeselectAntother(walletEntity: WalletEntity){
        // Clearing comes first, so the new row keeps whatever flag it carries.
        updateAllWallet()
        insertWallet(walletEntity)
    }

    @Transaction
    suspend fun updateSelectedWalletAndDeselectAnother(walletId: Int){
        // If no wallet has walletId, every wallet is left unflagged.
        updateAllWallet()
        updateSelectedWallet(walletId)
    }

    @Query("UPDATE wallets SET isSelectedForHome =0  ")
    suspend fun updateAllWallet()

    @Query("UPDATE wallets SET  isSelectedForHome =1  WHERE id = :walletId ")
    suspend fun updateSelectedWallet(walletId: Int)

    /**
     * Emits null while no wallet is flagged.
     */
    @Query("SELECT * FROM wallets Where isSelectedForHome =1 LIMIT 1 ")
    fun getLastSelectedWallet(): Flow<WalletEntity?>

    @Query("SELECT * FROM wallets")
    fun getAllWallets(): Flow<List<WalletEntity>>

    /**
     * Returns the number of rows holding this mnemonic, and 0 means none. The call blocks, so Room
     * rejects it on the main thread unless main-thread queries are allowed.
     */
    @Query("SELECT count(encodedMnemonic) FROM wallets WHERE encodedMnemonic = :mnemonic")
    fun checkMnemonicExist(mnemonic:String): Int

}
