/*
 * Pairs a message string with a list of transaction records.
 */
package com.ixmerex.data.remote.dto

data class EthScanDto(
    val message: String,
    val result: List<TransactionDto>
)
