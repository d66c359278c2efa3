/*
 * Room table of saved wallets; isSelected is an Int flag that toWallet treats as selected only
 * when it equals 1.
 */
package com.ixmerex.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class WalletEntity(
    @PrimaryKey(autoGenerate = true) val id: Int? = null,
    val mnemonic: String,
    val walletName: String,
    var isSelected: Int
)
