/*
 * Loads a coin row with any bookmark row sharing its symbol, and maps the pair to a domain Coin.
 */
package com.ixmerex.data.local.entity

import androidx.room.Embedded
import androidx.room.Relation
import com.ixmerex.domain.model.Coin

data class CoinBookmarkEntity(
    @Embedded
    val coinEntity: CoinEntity,
    @Relation(parentColumn = "symbol", entityColumn = "symbol")
    val bookmarkEntity: BookmarkEntity?
) {

}
/**
 * The coin is bookmarked exactly when a matching bookmark row was found; its coin type is null
 * otherwise.
 */
fun CoinBookmarkEntity.toCoin():Coin{
    return Coin(
        coinEntity.symbol,
        coinEntity.price,bookmarkEntity!=null,bookmarkEntity?.coin_type
    )
}
