/*
 * Gson-mapped shape of an address scan response: balances and transaction counts for one address,
 * plus its transactions with their inputs and outputs.
 */
package com.ixmerex.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Snake_case properties are filled from JSON keys of the same name; txrefs is filled from the
 * "txs" key.
 */
data class BitcoinScanDto(
    val address: String,
    val balance: Int,
    val final_balance: Int,
    val final_n_tx: Int,
    val n_tx: Int,
    val total_received: Int,
    val total_sent: Int,
    val unconfirmed_balance: Int,
    val unconfirmed_n_tx: Int,
    @SerializedName("txs")
    val txrefs: List<BitcoinTransaction>,
){
    /**
     * toTransaction reduces this to a domain Transaction by looking for the scanned address among
     * input and output addresses.
     */
    data class BitcoinTransaction(
        @SerializedName("hash")
        val txHash: String,
        val fees: Long,
        @SerializedName("block_height")
        val blockHeight: Long,
        val confirmations: Long,
        val confirmed: String,
        val inputs: List<Input>,
        val outputs: List<Output>,
    ){
        /**
         * toTransaction reads only addresses here, to decide whether the transaction is a send.
         */
        data class Input(
            @SerializedName("prev_hash")
            val prevHash: String,
            @SerializedName("output_index")
            val outputIndex: Long,
            @SerializedName("output_value")
            val outputValue: Long,
            val sequence: Long,
            val addresses: List<String>,
            @SerializedName("script_type")
            val scriptType: String,
            val age: Long,
            val witness: List<String>,
        )
        /**
         * spentBy stays null when the JSON has no spent_by key.
         */
        data class Output(
            val value: Long,
            val script: String,
            @SerializedName("spent_by")
            val spentBy: String? = null,
            val addresses: List<String>,
            @SerializedName("script_type")
            val scriptType: String,
        )
    }
}
