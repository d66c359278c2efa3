/*
 * Turns a stored TransactionEntity row into the domain Transaction, copying walletAdress into
 * walletAddress and turning a null isSend into false.
 */
@file:JvmName("TransactionEntityKt")

package com.ixmerex.data.local.entity

import com.ixmerex.domain.model.Transaction

fun TransactionEntity.toTransaction(): Transaction = Transaction(
    from = from,
    to = to,
    txh = txh,
    value = value,
    walletAddress = walletAdress,
    isSend = isSend ?: false,
    timeStamp = timeStamp,
    type = type,
    token = token
)
