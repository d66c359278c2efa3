/*
 * Converts a remote exchange-options payload for one src/dst pair into either a stored entity or a
 * domain model. Both converters handle every field the same way.
 */
package com.ixmerex.data.remote.dto

import com.ixmerex.data.local.entity.ExchangeEntity
import com.ixmerex.domain.model.ExchangeOptions

/**
 * Missing min/max limits become 0.0 and a missing isClosed becomes false, while precisions pass
 * through unchanged. The pair comes from the caller, not the payload.
 */
fun ExchangeOptionsDto.toExchangeEntity(src: String, dst: String): ExchangeEntity = ExchangeEntity(
    src = src,
    dst = dst,
    srcPrecision = srcPrecision,
    dstPrecision = dstPrecision,
    minExchangeSrc = minExchangeSrc?.toDouble() ?: 0.0,
    minExchangeDst = minExchangeDst?.toDouble() ?: 0.0,
    maxExchangeSrc = maxExchangeSrc?.toDouble() ?: 0.0,
    maxExchangeDst = maxExchangeDst?.toDouble() ?: 0.0,
    isClosed = isClosed ?: false
)

fun ExchangeOptionsDto.toExchangeOption(src: String, dst: String): ExchangeOptions = ExchangeOptions(
    src = src,
    dst = dst,
    srcPrecision = srcPrecision,
    dstPrecision = dstPrecision,
    minExchangeSrc = minExchangeSrc?.toDouble() ?: 0.0,
    minExchangeDst = minExchangeDst?.toDouble() ?: 0.0,
    maxExchangeSrc = maxExchangeSrc?.toDouble() ?: 0.0,
    maxExchangeDst = maxExchangeDst?.toDouble() ?: 0.0,
    isClosed = isClosed ?: false
)
