/*
 * Pairs a public key with a signature, both held as strings.
 */
package com.ixmerex.data.remote.dto

data class Signature(
    val pubKey: String,
    val signature: String
)
