/*
 * Plain value holder for an asset's list position, name and balance text.
 */
package com.ixmerex.data.local

data class AssetEntity(
    val position: Int,
    val name: String,
    val balance: String
)
