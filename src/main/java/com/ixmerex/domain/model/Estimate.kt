/*
 * Holds a token, its tokenTtl and a price; only the price can be changed.
 */
package com.ixmerex.domain.model

data class Estimate(
    var price: Double,
    val token: String,
    val tokenTtl: Double
)
