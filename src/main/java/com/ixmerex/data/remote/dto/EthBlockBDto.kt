/*
 * Describes one page of an address summary: balances, nonce and counts, plus lists of tokens,
 * transactions and txids that default to null when absent.
 */
package com.ixmerex.data.remote.dto

data class EthBlockBDto(
    val address: String,
    val balance: String,
    val itemsOnPage: Int,
    val nonTokenTxs: Int? = null,
    val nonce: String,
    val page: Int,
    val tokens: List<TokenBlockBDto>? = null,
    val transactions: List<TransactionBlockBDto>? = null,
    val totalPages: Int,
    val txids: List<String>? = null,
    val txs: Int,
    val unconfirmedBalance: String,
    val unconfirmedTxs: Int
)
