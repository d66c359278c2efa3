/*
 * Maps a CoinDto to the domain Coin or to the local CoinEntity, copying symbol and price
 * unchanged.
 */
@file:JvmName("CoinDtoKt")

package com.ixmerex.data.remote.dto

import com.ixmerex.data.local.entity.CoinEntity
import com.ixmerex.domain.model.Coin

fun CoinDto.toCoin(): Coin {
    return Coin(
        symbol,
        price
    )
}

fun CoinDto.toCoinEntity(): CoinEntity {
    return CoinEntity(
        symbol = symbol,
        price = price
    )
}
