/*
 * Holds one asset entry; balance and address are mutable and nullable, and network and address
 * default to null.
 */
package com.ixmerex.domain.model

data class Asset(
    val position: Int,
    val network: String? = null,
    val name: String,
    var balance: String?,

    val credentials: Any,
    var address: String? = null
)
