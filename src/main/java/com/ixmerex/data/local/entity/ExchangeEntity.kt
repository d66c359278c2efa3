/*
 * Stores each exchange pair in a Room table: source and destination symbols, their precisions as
 * text, and min and max amounts for each side. Rows convert into domain ExchangeOptions.
 */
package com.ixmerex.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.ixmerex.domain.model.ExchangeOptions

@Entity(tableName = "exchanges")
data class ExchangeEntity(
    @PrimaryKey(autoGenerate = true) val id:Int?=null,
    @ColumnInfo(name="src") val src: String,
    @ColumnInfo(name="dst") val dst: String,
    @ColumnInfo(name="src_precision") val srcPrecision: String,
    @ColumnInfo(name="dst_precision") val dstPrecision: String,
    @ColumnInfo(name="amount_min_src") val minExchangeSrc: Double,
    @ColumnInfo(name="amount_min_dst") val minExchangeDst: Double,
    @ColumnInfo(name="amount_max_src") val maxExchangeSrc: Double,
    @ColumnInfo(name="amount_max_dst") val maxExchangeDst: Double,
    @ColumnInfo(name="is_closed") val isClosed: Boolean?,
)

/**
 * Arguments are passed by position in column order, so reordering ExchangeOptions' parameters
 * could swap same-typed values unnoticed; a null is_closed becomes false.
 */
fun ExchangeEntity.toExchangeOption():ExchangeOptions{
    return ExchangeOptions(
        src,dst,srcPrecision,dstPrecision,minExchangeSrc,minExchangeDst,maxExchangeSrc,maxExchangeDst,isClosed?:false
    )
}
