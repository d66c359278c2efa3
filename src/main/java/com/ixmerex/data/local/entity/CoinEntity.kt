package com.ixmerex.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixmerex.domain.model.Coin

@Entity(tableName = "coins")
data class CoinEntity(
    @PrimaryKey(autoGenerate = true)val pid:Int?=null,
    @ColumnInfo(name="price")val price:String,
    @ColumnInfo(name="symbol")val symbol:String
) {

}

/**
 * Passes only symbol and price, so Coin's remaining parameters take their declared defaults.
 */
fun CoinEntity.toCoin():Coin{
    return Coin(symbol, price)
}
