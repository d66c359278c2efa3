/*
 * Describes one input entry: its index n, its addresses and an isAddress flag.
 */
package com.ixmerex.data.remote.dto

data class VinBlockBDto(
    val addresses: List<String>,
    val isAddress: Boolean,
    val n: Int
)
