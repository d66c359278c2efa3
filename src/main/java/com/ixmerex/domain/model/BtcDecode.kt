/*
 * Immutable record of an address list, a hash and six Int values.
 */
package com.ixmerex.domain.model

data class BtcDecode(
    val addresses: List<String>,
    val block_height: Int,
    val block_index: Int,
    val fees: Int,
    val hash: String,
    val size: Int,
    val total: Int,
    val vsize: Int
)
