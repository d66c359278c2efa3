/*
 * Builds a domain Wallet from a stored WalletEntity plus Credentials the caller supplies; a stored
 * isSelected of 1 becomes true, and any other value becomes false.
 */
@file:JvmName("WalletEntityKt")

package com.ixmerex.data.local.entity

import com.ixmerex.domain.model.Wallet
import org.web3j.crypto.Credentials

fun WalletEntity.toWallet(credentials: Credentials): Wallet = Wallet(
    walletId = id,
    mnemonic = mnemonic,
    walletName = walletName,
    isSelected = isSelected == 1,
    credentials = credentials
)
