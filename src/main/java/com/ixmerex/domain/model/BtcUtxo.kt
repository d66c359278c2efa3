/*
 * Immutable record of a hash, a Long outPutIndex and a utxoValue kept as a String.
 */
package com.ixmerex.domain.model

data class BtcUtxo(

    val hash: String,
    val outPutIndex: Long,
    val utxoValue: String
)
