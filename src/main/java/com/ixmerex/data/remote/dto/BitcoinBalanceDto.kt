/*
 * Holds one address's balance, final and unconfirmed balances, sent and received totals, and
 * transaction counts, each as Int.
 */
package com.ixmerex.data.remote.dto

data class BitcoinBalanceDto(
    val address: String,
    val balance: Int,
    val final_balance: Int,
    val final_n_tx: Int,
    val n_tx: Int,
    val total_received: Int,
    val total_sent: Int,
    val unconfirmed_balance: Int,
    val unconfirmed_n_tx: Int
)
