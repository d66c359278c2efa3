/*
 * Room table of saved transactions, one row each; a null id lets Room assign the key on insert,
 * and isSend defaults to false.
 */
package com.ixmerex.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TransactionEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val from: String,
    val to: String,
    val txh: String,
    val value: String,
    val type: String,
    val walletAdress: String,
    val token: String? = null,
    val isSend: Boolean? = false,
    val timeStamp: String? = null
)
