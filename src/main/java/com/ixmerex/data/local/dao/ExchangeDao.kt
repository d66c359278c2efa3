package com.ixmerex.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.ixmerex.data.local.entity.ExchangeEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ExchangeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<ExchangeEntity>)

    @Query("DELETE FROM table_exchage")
    fun clearAll()

    /**
     * Emits at most one row for the pair; LIMIT 1 picks an arbitrary match if several exist, and
     * null while the pair has no row.
     */
    @Query("select * from table_exchage where srcSymbol= :src and destSymbol= :dest limit 1")
    fun getSpecificExchange(src:String, dest:String): Flow<ExchangeEntity?>

    @Query("SELECT * FROM table_exchage  ")
    fun getAllSrces(): Flow<List<ExchangeEntity>>



    @Query("select * from table_exchage where srcSymbol= :src")
    fun getallDests(src:String): Flow<List<ExchangeEntity>>

    /**
     * Runs clear and insert in one transaction, so observers never see an empty table between
     * them, and a failed insert rolls back the clear.
     */
    @Transaction
    fun clearAndInsert(exchanges: List<ExchangeEntity>) {
        clearAll()
        insertAll(exchanges)
    }

}
