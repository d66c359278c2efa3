/*
 * Carries source and destination precisions, optional minimum and maximum exchange amounts as
 * strings, and a closed flag.
 */
package com.ixmerex.data.remote.dto

data class ExchangeOptionsDto(
    val srcPrecision: String,
    val dstPrecision: String,
    val minExchangeSrc: String?,
    val minExchangeDst: String?,
    val maxExchangeSrc: String?,
    val maxExchangeDst: String?,
    val isClosed: Boolean?,
)
