/*
 * Checks the params type of each WCRequest and hands the value to the wrapped collector only on a
 * match; the file-level suppression permits referencing internal declarations from another module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.WCRequest
import com.walletconnect.auth.common.json_rpc.AuthParams
import kotlinx.coroutines.flow.FlowCollector

// Forwards only auth request messages to the downstream collector.
internal class RequestFilterCollector(private val downstream: FlowCollector<WCRequest>) : FlowCollector<WCRequest> {

    override suspend fun emit(value: WCRequest) {
        // Values that fail the check are dropped without error, so the upstream continues.
        if (value.params is AuthParams.RequestParams) {
            downstream.emit(value)
        }
    }
}
