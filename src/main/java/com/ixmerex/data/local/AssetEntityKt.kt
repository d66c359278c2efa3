/*
 * Converts stored asset rows into domain Asset objects by copying position, name and balance.
 * toAsset attaches web3j credentials, while toBtcAsset passes an empty string as credentials.
 */
@file:JvmName("AssetEntityKt")

package com.ixmerex.data.local

import com.ixmerex.domain.model.Asset
import org.web3j.crypto.Credentials

fun AssetEntity.toAsset(
    credentials: Credentials,
    address: String? = null,
) = Asset(
    position = this.position,
    name = this.name,
    balance = this.balance,
    credentials = credentials,
    address = address
)
fun AssetEntity.toBtcAsset(
    address: String? = null,
) = Asset(
    position = this.position,
    name = this.name,
    balance = this.balance,
    credentials = "",
    address = address
)
