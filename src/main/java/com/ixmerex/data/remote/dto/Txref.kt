/*
 * Holds one transaction reference: block height, confirmations, spend flags, input and output
 * indexes, and its value as text.
 */
package com.ixmerex.data.remote.dto

data class Txref(
    val block_height: Int,
    val confirmations: Int,
    val confirmed: String,
    val double_spend: Boolean,
    val ref_balance: Int,
    val spent: Boolean,
    val tx_hash: String,
    val tx_input_n: Int,
    val tx_output_n: Long,
    val value: String
)
