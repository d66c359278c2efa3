/*
 * Gson shape of a decoded Bitcoin transaction summary, with keys matched by property name.
 */
package com.ixmerex.data.remote.dto

data class BtcDecodeDto(
    val addresses: List<String>,
    val block_height: Int,
    val block_index: Int,
    val fees: Int,
    val hash: String,
    val size: Int,
    val total: Int,
    val vsize: Int
)
