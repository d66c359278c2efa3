/*
 * Converts a TransactionDto into the domain Transaction. The raw value is scaled by the token's
 * decimals when present, or from wei to ether otherwise, and the seconds timestamp becomes a date
 * string.
 */
package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.Transaction
import org.web3j.utils.Convert
import java.math.BigDecimal
import java.text.SimpleDateFormat

fun TransactionDto.toTransaction(address: String, type: String): Transaction {
    // Without tokenDecimal the value is read as wei, so "1500000000000000000" becomes "1.5".
    val inputQuantity = if(tokenDecimal != null) {
        // With tokenDecimal "6", value "2500000" becomes 2500000 / 10^6 = "2.5".
        BigDecimal(value).divide(BigDecimal.TEN.pow(tokenDecimal.toInt())).toPlainString() ?: Convert.fromWei(value, Convert.Unit.ETHER).toPlainString()
    } else Convert.fromWei(value, Convert.Unit.ETHER).toPlainString()


    // timeStamp is in seconds, so it is multiplied by 1000 to get milliseconds and formatted in
    // the default time zone.
    val localTime = SimpleDateFormat("yyyy-MM-dd")
        .format(timeStamp.toLong()*1000)

    // gasLimit falls back to gas when gasUsed is null.
    return Transaction(
        from = from,
        to = to,
        hash = hash,
        value = inputQuantity,
        ownAddress = address,
        isIncoming = from == address,
        network = type,
        localDate = localTime,
        gasLimit = gasUsed ?: gas,
        gasPrice = gasPrice,
        hasError = isError == "1",
        confirmations = confirmations,
        nonce = nonce,
        output = blockNumber,
        token = tokenDecimal,
        inputString = tokenSymbol
        )
}
