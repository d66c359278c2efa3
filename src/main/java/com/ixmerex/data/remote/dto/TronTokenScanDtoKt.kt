/*
 * Converts one Tron token transfer into a domain Transaction for the given wallet address and
 * network by scaling the raw amount and formatting the block time as a day. It returns null, after
 * logging, when any step throws.
 */
package com.ixmerex.data.remote.dto

import android.util.Log
import com.ixmerex.domain.model.Transaction
import java.math.BigDecimal
import java.text.SimpleDateFormat

fun TronTokenScanDto.TronTransaction.toTransaction(
    address: String,
    network: String
): Transaction? {
    try {
        // Token amounts are reported in the token's smallest unit (6 decimal places when its info has none)
        val x = BigDecimal(this.value!!).divide(BigDecimal.TEN.pow(this.tokenInfo.decimals?.toInt() ?: 6))
        val res = x.toPlainString()

        var datePattern = SimpleDateFormat("yyyy-MM-dd")
        return Transaction(
            this.from,
            this.to,
            transactionId,
            res,
            address,
            address == this.from,
            network,
            datePattern.format(this.blockTimestamp!!.toLong()),
            decimal = this.tokenInfo.decimals,
            symbol = this.tokenInfo.symbol
        )
    } catch (e: Exception) {
        Log.e("TronTokenScanDto", "Error " + e)
        return null
    }
}
