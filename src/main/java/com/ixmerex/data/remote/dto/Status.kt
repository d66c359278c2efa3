/*
 * Describes a block's confirmation state: hash, height, time and a confirmed flag.
 */
package com.ixmerex.data.remote.dto

data class Status(
    val block_hash: String,
    val block_height: Int,
    val block_time: Int,
    val confirmed: Boolean
)
