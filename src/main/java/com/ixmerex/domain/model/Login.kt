/*
 * Bundles a chain id, public key and signature for login.
 */
package com.ixmerex.domain.model

data class Login(
    val chainId: Int,
    val publicKey: String,
    val signature: String
)
