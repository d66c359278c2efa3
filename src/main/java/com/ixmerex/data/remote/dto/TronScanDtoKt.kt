/*
 * Maps a TronScan transaction to the domain Transaction. It reads only the first contract entry
 * and the first result, converts hex addresses to Base58Check form and converts sun amounts to
 * TRX. Any failure is logged and yields null.
 */
package com.ixmerex.data.remote.dto

import android.util.Log
import com.google.protobuf.ByteString
import com.ixmerex.domain.model.Transaction
import org.tron.trident.utils.Base58Check
import org.bouncycastle.util.encoders.Hex
import java.math.BigDecimal
import java.text.SimpleDateFormat

fun TronScanDto.TronTransaction.toTransaction(address: String, network: String) : Transaction? {
    try {
        val quantity  =  rawData.contract[0].parameter.value?.amount

        // Tron amounts are given in sun (10^-6 TRX)
        val formattedQuantity = if(rawData.contract[0].parameter.value != null && quantity != null) {
            // For example, 2500000 sun becomes "2.5".
            BigDecimal(quantity).divide(BigDecimal.TEN.pow(6)).toPlainString()
        } else "0"

        // The owner address is hex-decoded and Base58Check-encoded, and bad hex throws.
        val inputAddress = Base58Check.bytesToBase58(ByteString.copyFrom(Hex.decode(rawData.contract[0].parameter.value!!.ownerAddress)).toByteArray())

        // A null toAddress leaves to as null instead of failing.
        val toAddress = if(rawData.contract[0].parameter.value!!.toAddress != null) {
            Base58Check.bytesToBase58(ByteString.copyFrom(Hex.decode(rawData.contract[0].parameter.value!!.toAddress)).toByteArray())

        } else null

        // This timestamp is used as milliseconds without scaling, and a null one throws.
        val localDate = SimpleDateFormat("yyyy-MM-dd").format(rawData.timestamp!!.toLong())

        return Transaction(
            from = inputAddress,
            to = toAddress,
            hash = this.txID,
            value = formattedQuantity,
            network = network,
            isIncoming = address == inputAddress,
            ownAddress = address,
            localDate = localDate,
            gasPrice = ret[0].fee,
            output = blockNumber,
            hasError = ret[0].contractRet!! != "SUCCESS"
        )
    } catch (e : Exception) {
        // Any exception, including one from an empty contract or ret list, ends here.
        Log.e("TronScanDto","Error ${e}")
        return null
    }
}
