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
    /**
     * The shape the explorer mappers build a transaction in (the dto mappers): each of their names is one of
     * the fields above. hash is txh; amount is value; network is type; date/localDate is timeStamp;
     * the "sent by the own address" flag (isOut, incoming, isIncoming) is isSend; errored/hasError
     * is isError; ownAddress/address/currency is walletAddress; output/blockNumber is block;
     * coin/inputString is symbol; confirmed stands for confirmations when no count is given.
     */
    constructor(
        from: String? = null,
        to: String? = null,
        hash: String,
        value: String? = null,
        amount: String? = null,
        blockNumber: String? = null,
        network: String? = null,
        token: String? = null,
        confirmed: String? = null,
        confirmations: String? = null,
        isOut: Boolean? = null,
        incoming: Boolean? = null,
        isIncoming: Boolean? = null,
        isSend: Boolean = false,
        timeStamp: String? = null,
        date: String? = null,
        localDate: String? = null,
        errored: Boolean? = null,
        hasError: Boolean? = null,
        isError: Boolean? = null,
        address: String? = null,
        ownAddress: String? = null,
        currency: String? = null,
        coin: String? = null,
        inputString: String? = null,
        output: String? = null,
        nonce: String? = null,
        gasLimit: String? = null,
        gasPrice: String? = null,
        fee: String? = null,
    ) : this(
        from = from,
        to = to,
        txh = hash,
        value = value ?: amount,
        walletAddress = ownAddress ?: address ?: currency,
        isSend = isOut ?: incoming ?: isIncoming ?: isSend,
        timeStamp = timeStamp ?: date ?: localDate,
        gasLimit = gasLimit,
        gasPrice = gasPrice,
        isError = errored ?: hasError ?: isError,
        confirmations = confirmations ?: confirmed,
        nonce = nonce,
        block = output ?: blockNumber,
        type = network,
        token = token,
        fee = fee,
        symbol = coin ?: inputString,
    )
}
