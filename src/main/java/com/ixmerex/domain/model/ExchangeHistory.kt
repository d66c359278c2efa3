/*
 * Records one exchange by id: amount, price, both currencies, direction through isSell, status and
 * created_at as text.
 */
package com.ixmerex.domain.model

data class ExchangeHistory(
        val id: Int,
        val amount: Double,
        val created_at: String,
        val dstCurrency: String,
        val isSell: Boolean,
        val price: Double,
        val srcCurrency: String,
        val status: String
)
