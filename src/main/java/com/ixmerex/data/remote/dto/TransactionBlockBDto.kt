/*
 * Describes one transaction: its block hash, height and time, its confirmations, its fees and
 * value as strings, its token transfers, and its input and output lists.
 */
package com.ixmerex.data.remote.dto

data class TransactionBlockBDto(
    val blockHash: String,
    val blockHeight: Int,
    val blockTime: Int,
    val confirmations: Int,
    val fees: String,
    val tokenTransfers: List<TokenTransferBlockBDto>,
    val txid: String,
    val value: String,
    val vin: List<VinBlockBDto>,
    val vout: List<VoutBlockBDto>
)
