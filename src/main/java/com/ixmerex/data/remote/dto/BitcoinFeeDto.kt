/*
 * Carries one fee report for a chain: low, medium and high fee per kilobyte as strings, alongside
 * block height, hashes, peer count and unconfirmed count.
 */
package com.ixmerex.data.remote.dto

/**
 * The fee fields stay strings, so any parsing to numbers happens after mapping, not here.
 */
data class BitcoinFeeDto(
    val hash: String,
    val height: Int,
    val high_fee_per_kb: String,
    val last_fork_hash: String,
    val last_fork_height: Int,
    val latest_url: String,
    val low_fee_per_kb: String,
    val medium_fee_per_kb: String,
    val name: String,
    val peer_count: Int,
    val previous_hash: String,
    val previous_url: String,
    val time: String,
    val unconfirmed_count: Int
)
