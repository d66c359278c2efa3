/*
 * Models one mempool transaction as nested immutable data classes: the transaction, its inputs
 * with the earlier outputs they spend, and its outputs.
 */
package com.ixmerex.data.remote.dto

data class BtcTxMempoolDtoItem(
    val fee: Int,
    val locktime: Int,
    val size: Int,
    val status: Status,
    val txid: String,
    val version: Int,
    val vin: List<Vin>,
    val vout: List<Vout>,
    val weight: Int
) {
    /**
     * One input; prevout is the spent output whose address the conversion compares with the wallet
     * address.
     */
    data class Vin(
        val inner_witnessscript_asm: String,
        val is_coinbase: Boolean,
        val prevout: Prevout,
        val scriptsig: String,
        val scriptsig_asm: String,
        val sequence: Long,
        val txid: String,
        val vout: Int,
        val witness: List<String>
    ) {
        data class Prevout(
            val scriptpubkey: String,
            val scriptpubkey_address: String,
            val scriptpubkey_asm: String,
            val scriptpubkey_type: String,
            val value: String
        )
    }

    /**
     * One output, whose value is kept as a String and parsed with toLong when converted.
     */
    data class Vout(
        val scriptpubkey: String,
        val scriptpubkey_address: String,
        val scriptpubkey_asm: String,
        val scriptpubkey_type: String,
        val value: String
    )
}
