/*
 * Holds one transaction output: its recipient addresses, script, script type and value.
 */
package com.ixmerex.data.remote.dto

data class Output(
    val addresses: List<String>,
    val script: String,
    val script_type: String,
    val value: Int
)
