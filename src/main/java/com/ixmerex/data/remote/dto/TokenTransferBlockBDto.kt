/*
 * One token transfer between two addresses, with its value as a string beside its decimals.
 */
package com.ixmerex.data.remote.dto

data class TokenTransferBlockBDto(
    val decimals: Int,
    val from: String,
    val name: String,
    val symbol: String,
    val to: String,
    val token: String,
    val type: String,
    val value: String
)
