@file:JvmName("BitcoinFeeDtoKt")

package com.ixmerex.data.remote.dto

import com.ixmerex.domain.model.BitcoinFee

/**
 * Maps the Bitcoin fee DTO to the [BitcoinFee] domain model.
 */
fun BitcoinFeeDto.toBitcoinFee(): BitcoinFee {
    // Arguments are positional: medium, high, then low, so reordering BitcoinFee's constructor
    // silently swaps fees.
    return BitcoinFee(
        this.medium_fee_per_kb,
        this.high_fee_per_kb,
        this.low_fee_per_kb
    )
}
