/*
 * Models a Gson-parsed Tron token transfer response: a success flag plus transfers, each pairing
 * sender, receiver and raw amount with its token's details.
 */
package com.ixmerex.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TronTokenScanDto(val success: Boolean, val data: List<TronTransaction>) {
    data class TronTransaction(
        @SerializedName("transaction_id") var transactionId: String,
        @SerializedName("token_info") var tokenInfo: TokenInfo,
        @SerializedName("block_timestamp") var blockTimestamp: String? = null,
        var from: String,
        var to: String,
        var type: String? = null,
        var value: String? = null
    )

    /**
     * Decimals arrive as text and may be null, in which case the mapper below assumes six.
     */
    data class TokenInfo(
        var symbol: String,
        var address: String,
        var decimals: String? = null,
        var name: String
    )
}
