/*
 * Describes one output entry with index n, addresses, isAddress flag and a string value.
 */
package com.ixmerex.data.remote.dto

data class VoutBlockBDto(
    val addresses: List<String>,
    val isAddress: Boolean,
    val n: Int,
    val value: String
)
