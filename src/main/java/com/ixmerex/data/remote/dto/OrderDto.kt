/*
 * Holds an order record as received remotely. Only createdAt is bound to a differently named key,
 * created_at. Most prices and amounts arrive as strings, but amount is a Double.
 */
package com.ixmerex.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OrderDto(
    val id: Int,
    val type: String,
    val execution: String,
    val srcCurrency: String,
    val dstCurrency: String,
    val price: String,
    val amount: Double,
    val totalPrice: String,
    val totalOrderPrice: String,
    val matchedAmount: String,
    val unmatchedAmount: String,
    val status: String,
    val partial: Boolean,
    val fee: String,
    @SerializedName("created_at")
    val createdAt: String,
    val market: String,
    val averagePrice: String
)
