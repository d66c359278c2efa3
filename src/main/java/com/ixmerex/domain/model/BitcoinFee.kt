/*
 * Three fee levels (medium, high and low), each kept as a String.
 */
package com.ixmerex.domain.model

data class BitcoinFee(
    val mediumFee: String,
    val highFee: String,
    val lowFee: String
)
