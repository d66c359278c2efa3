/*
 * Describes a transfer with account, amount, fee, nonce, token, type and validity window; from and
 * to may be absent.
 */
package com.ixmerex.data.remote.dto

data class Tx(
    val accountId: Int,
    val amount: String,
    val fee: String,
    val from: String? = null,
    val nonce: Int,
    val to: String? = null,
    val token: String,
    val type: String,
    val validFrom: String,
    val validUntil: String
)
