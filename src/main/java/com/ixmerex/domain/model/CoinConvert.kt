/*
 * Holds a src text and a status, with latest possibly null.
 */
package com.ixmerex.domain.model

data class CoinConvert(
    val src: String,
    val latest: String?,
    val status: String
)
