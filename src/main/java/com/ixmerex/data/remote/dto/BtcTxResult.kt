/*
 * Holds one Bitcoin transaction record received from a remote source, with its inputs and outputs
 * kept as lists of Input and Output.
 */
package com.ixmerex.data.remote.dto

/**
 * Counts, fees and totals are Int, so values beyond the Int range cannot be held.
 */
data class BtcTxResult (
    val addresses: List<String>,
    val block_height: Int,
    val block_index: Int,
    val confirmations: Int,
    val double_spend: Boolean,
    val fees: Int,
    val hash: String,
    val inputs: List<Input>,
    val outputs: List<Output>,
    val preference: String,
    val received: String,
    val relayed_by: String,
    val size: Int,
    val total: Int,
    val ver: Int,
    val vin_sz: Int,
    val vout_sz: Int,
    val vsize: Int
)
