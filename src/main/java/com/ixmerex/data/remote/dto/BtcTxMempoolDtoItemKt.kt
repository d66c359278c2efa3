/*
 * Converts one mempool transaction into a domain Transaction seen from a single address: inputs
 * decide the direction, and outputs give the amount and counterparty.
 */
package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.Transaction
import java.math.BigDecimal
import java.text.SimpleDateFormat
import kotlin.math.pow

fun BtcTxMempoolDtoItem.toTransaction(address: String, network: String): Transaction {
    // Outgoing when any input spends an output paid to this address.
    val isOut = vin.any { it.prevout.scriptpubkey_address == address }
    // When outgoing, takes the last output paying another address; otherwise, the last output
    // paying this one. With no match, the amount is 0.
    val value = vout.lastOrNull {
        if (isOut) it.scriptpubkey_address != address
        else it.scriptpubkey_address == address
    }?.value?.toLong() ?: 0L
    val from = vin[0].prevout.scriptpubkey_address
    // When outgoing, uses the first foreign output, which can differ from the last one used for
    // value. It is null if there is none.
    val to = if (isOut)
        vout.find { it.scriptpubkey_address != address }?.scriptpubkey_address
    else
        address
    val hash = txid
    // Divides by 10^8, so 150000000 becomes "1.5".
    val amount = value.toDouble().div(10.0.pow(8)).toBigDecimal().toPlainString()
    val currency = address
    val confirmations = status.block_height.toString()
    val time = status.block_time.toString()
    // block_time is read as seconds and multiplied by 1000 for the millisecond value
    // SimpleDateFormat formats.
    val date =
        SimpleDateFormat("yyyy-MM-dd").format(time.toLong().times(1000)).toString()
    val gasPrice = fee.toString()
    return Transaction(
        from = from,
        to = to,
        hash = hash,
        amount = amount,
        network = network,
        isOut = isOut,
        currency = currency,
        date = date,
        gasPrice = gasPrice,
        isError = false,
        confirmations = confirmations
    )
}
