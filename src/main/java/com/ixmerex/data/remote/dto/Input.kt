/*
 * Holds one transaction input: the spent output reference, addresses, script type, sequence and
 * witness.
 */
package com.ixmerex.data.remote.dto

data class Input(
    val addresses: List<String>,
    val age: Int,
    val output_index: Int,
    val output_value: Int,
    val prev_hash: String,
    val script_type: String,
    val sequence: Long,
    val witness: List<String>
)
