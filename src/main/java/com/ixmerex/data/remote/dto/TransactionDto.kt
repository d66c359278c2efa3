/*
 * Holds one transaction record from a remote API, with every numeric field kept as a string; only
 * gasUsed and tokenDecimal may be null.
 */
package com.ixmerex.data.remote.dto

data class TransactionDto(
    val blockHash: String,
    val blockNumber: String,
    val confirmations: String,
    val contractAddress: String,
    val cumulativeGasUsed: String,
    val from: String,
    val gas: String,
    val gasPrice: String,
    val gasUsed: String?,
    val hash: String,
    val input: String,
    val isError: String,
    val nonce: String,
    val timeStamp: String,
    val to: String,
    val transactionIndex: String,
    val txreceipt_status: String,
    val tokenDecimal: String?,
    val tokenSymbol: String,
    val value: String
)
