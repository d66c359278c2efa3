/*
 * Pairs a status string with optional Stats, which may be absent.
 */
package com.ixmerex.data.remote.dto

data class CoinConvertDto(
    val stats: Stats?,
    val status: String
)
