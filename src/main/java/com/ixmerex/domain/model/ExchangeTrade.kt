/*
 * Carries one recorded trade: its currencies, amount, price, sell direction, status and creation
 * time as text.
 */
package com.ixmerex.domain.model

data class ExchangeTrade(
    val amount: Double,
    val created_at: String,
    val dstCurrency: String,
    val id: Int,
    val isSell: Boolean,
    val price: Double,
    val srcCurrency: String,
    val status: String
)
