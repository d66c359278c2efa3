/*
 * Converts one scanned transaction into the domain Transaction, taking its direction and amount
 * from where the given address appears.
 */
package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.Transaction

fun BitcoinScanDto.BitcoinTransaction.toTransaction(address: String, network: String): Transaction {
    // If any input spends from the address, it counts as sent; otherwise it counts as received.
    val type = inputs.any { input -> input.addresses.contains(address) }
    // Sent: take the last output going elsewhere; received: the last output to this address
    var value = 0L
    for (output in outputs) {
        val contains = output.addresses.contains(address)
        // Example: a sent transaction with outputs [A:5, B:3], where A is the address, gives value
        // 3.
        if (if (type) !contains else contains) {
            value = output.value
        }
    }
    return Transaction(
        hash = txHash,
        value = value.toString(),
        blockNumber = blockHeight.toString(),
        isSend = type,
        network = network,
        timeStamp = confirmations.toString(),
        confirmed = confirmed,
        fee = fees.toString(),
        isError = false,
    )
}
