/*
 * Copies a decoded-transaction response field by field, unchanged, into the domain BtcDecode
 * model.
 */
package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.BtcDecode

fun BtcDecodeDto.toBtcDecode(): BtcDecode = BtcDecode(
    addresses = addresses,
    block_height = block_height,
    block_index = block_index,
    fees = fees,
    hash = hash,
    size = size,
    total = total,
    vsize = vsize
)
