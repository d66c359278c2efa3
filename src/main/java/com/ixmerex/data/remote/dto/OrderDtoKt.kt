/*
 * Maps an order payload to the domain Order and parses its price text to Double.
 */
package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.Order

fun OrderDto.toOrder(): Order = Order(
    src = srcCurrency,
    dst = dstCurrency,
    type = type,
    price = if (execution.equals("market", ignoreCase = true)) {
        // Market orders, matched case-insensitively, use totalPrice instead of price.
        totalPrice.toDouble()
    } else {
        price.toDouble()
    },
    amount = amount,
    status = status,
    market = market,
    createdAt = createdAt
)
