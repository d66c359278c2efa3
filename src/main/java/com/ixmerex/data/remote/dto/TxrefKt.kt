/*
 * Reduces a transaction reference to a UTXO of hash, output index and value.
 */
package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.BtcUtxo

fun Txref.toBtcUtxo(): BtcUtxo {
    return BtcUtxo(
        tx_hash,
        tx_output_n,
        value.toString()
    )
}
