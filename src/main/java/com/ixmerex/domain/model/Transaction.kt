package com.ixmerex.domain.model

import java.io.Serializable

/**
 * Besides txh and isSend, every field may be absent. Numeric values stay strings, so convert them
 * with decimal before comparing. Being Serializable, every field's type must stay serializable.
 */
data class Transaction(
    val from: String? = null,
    val to: String? = null,
    var txh: String,
    var value: String? = null,
    val walletAddress: String? = null,
    var isSend: Boolean,
    var type: String? = null,
    var timeStamp: String? = null,
    var gasLimit: String? = null,
    var gasPrice: String? = null,
    val isError: Boolean? = null,
    val confirmations: String? = null,
    val nonce: String? = null,
    val block: String? = null,
    val id: String? = null,
    val data: String? = null,
    var token: String? = null,
    var fee: String? = null,
    var decimal: String? = null,
    var symbol: String? = null
): Serializable {
}
