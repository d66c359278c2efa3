/*
 * Gson model for a transaction-list response: a success flag wraps transactions, and each
 * transaction nests raw data, then contracts, then a parameter whose value holds an amount and
 * owner and recipient addresses. @SerializedName maps snake_case JSON keys, while unannotated
 * fields must match their JSON keys exactly.
 */
package com.ixmerex.data.remote.dto

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class TronScanDto(
    val success: Boolean,
    val data: List<TronTransaction>
) {
    /**
     * Because txID has no default, this class has no no-argument constructor, so Gson builds it
     * without running the constructor and keys missing from the JSON leave fields null, not at
     * their declared defaults.
     */
    data class TronTransaction(
        var ret: ArrayList<Ret> = arrayListOf(),
        var signature: ArrayList<String> = arrayListOf(),
        var txID: String,
        @SerializedName("net_usage")
        var netUsage: Int? = null,
        @SerializedName("raw_data_hex")
        var rawDataHex: String? = null,
        @SerializedName("net_fee")
        var netFee: Int? = null,
        @SerializedName("energy_usage")
        var energyUsage: Int? = null,
        var blockNumber: String? = null,
        @SerializedName("block_timestamp")
        var blockTimestamp: String? = null,
        @SerializedName("energy_fee")
        var energyFee: String? = null,
        @SerializedName("energy_usage_total")
        var energyUsageTotal: String? = null,
        @SerializedName("raw_data")
        var rawData: RawData = RawData(),
        @SerializedName("internal_transactions")
        var internalTransactions: ArrayList<String> = arrayListOf()
    )

    /**
     * One status entry per transaction result, with the fee kept as text.
     */
    data class Ret(
        var contractRet: String? = null,
        var fee: String? = null
    )

    data class RawData(
        @SerializedName("contract")
        var contract: ArrayList<Contract> = arrayListOf(),
        @SerializedName("ref_block_bytes")
        var refBlockBytes: String? = null,
        @SerializedName("ref_block_hash")
        var refBlockHash: String? = null,
        @SerializedName("expiration")
        var expiration: String? = null,
        @SerializedName("timestamp")
        var timestamp: String? = null
    )

    data class Contract(
        @SerializedName("parameter")
        var parameter: Parameter = Parameter(),
        @SerializedName("type")
        var type: String? = null
    )

    /**
     * Value is nullable, so callers reaching amount or addresses must handle a null here.
     */
    data class Parameter(
        @SerializedName("value")
        var value: Value? = Value(),
        @SerializedName("type_url")
        var typeUrl: String? = null
    )

    data class Value(
        var amount: String? = null,
        @SerializedName("owner_address")
        var ownerAddress: String? = null,
        @SerializedName("to_address")
        var toAddress: String? = null
    )
}
