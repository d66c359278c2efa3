/*
 * Maps a TransactionBlockBDto to the domain Transaction model.
 */
@file:JvmName("TransactionBlockBDtoKt")

package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.Transaction

fun TransactionBlockBDto.toTransaction(address: String): Transaction {
    // Reads the first address of the first input and of the first output, which throws if any of
    // these lists is empty; the last argument is true when address equals that input address.
    return Transaction(
        vin[0].addresses[0],
        vout[0].addresses[0],
        this.txid,
        this.value,
        null,
        address == vin[0].addresses[0]
    )
}
