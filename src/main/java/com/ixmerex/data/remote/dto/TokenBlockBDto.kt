/*
 * One token entry: contract, name, symbol, type, transfer count and string balance beside its
 * decimals.
 */
package com.ixmerex.data.remote.dto

data class TokenBlockBDto(
    val balance: String,
    val contract: String,
    val decimals: Int,
    val name: String,
    val symbol: String,
    val transfers: Int,
    val type: String
)
