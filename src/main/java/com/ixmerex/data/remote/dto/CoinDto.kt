/*
 * Holds a coin symbol and its price, both as strings.
 */
package com.ixmerex.data.remote.dto

data class CoinDto(
    var symbol: String,
    val price: String
)
