/*
 * Wraps a single BtcTxResult in its tx field.
 */
package com.ixmerex.data.remote.dto

data class PushBtcRawDto(
    val tx: BtcTxResult
)
