/*
 * Estimates Optimism fees from hex gas prices: each layer's fee is its gas limit times its price,
 * scaled from wei by 10^18, and the two are summed.
 */
package com.ixmerex.domain.model

import java.math.BigDecimal

data class OptimismFee(
    private val l1GasPrice: String,
    private val l2GasPrice: String,
    val l1GasLimit: String = "3800",
    private var l2GasLimit: String = "21000",
) {
    fun l1GasFee(): BigDecimal {
        // With limit 3800 and price 1000000000 wei, this gives 3800000000000 wei, which is
        // 0.0000038 after the division.
        val multiply = (l1GasLimit.toLong() * l1GasPrice.hexToDecimal()).toString()
        return BigDecimal(multiply).divide(BigDecimal.TEN.pow(18))
    }

    fun l2GasFee(isToken: Boolean): BigDecimal {
        val multiply = (l2GasLimit(isToken).toLong() * l2GasPrice.hexToDecimal()).toString()
        return BigDecimal(multiply).divide(BigDecimal.TEN.pow(18))
    }

    fun l2GasPriceGwei(): BigDecimal {
        return BigDecimal(l2GasPrice.hexToDecimal().toString()).divide(BigDecimal.TEN.pow(9))
    }

    private fun String.hexToDecimal(): Long {
        // Takes hex with or without "0x". For example, "0x3b9aca00" gives 1000000000. Values
        // beyond the Long range throw.
        return this.removePrefix("0x").toLong(radix = 16)
    }

    /**
     * Token transfers get 100000 gas and plain transfers get 21000.
     */
    fun l2GasLimit(isToken: Boolean): String {
        return if (isToken) "100000" else "21000"
    }

    fun totalOptimismFee(isToken: Boolean): BigDecimal =  l1GasFee().add(l2GasFee(isToken))
}
