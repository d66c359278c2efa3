/*
 * Forwards to a wrapped collector only the requests whose params are SignParams.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.WCRequest
import com.walletconnect.sign.common.model.vo.clientsync.session.params.SignParams
import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only requests whose params are sign params
 */
internal class RequestParamsFilterCollector(private val collector: FlowCollector<WCRequest>) : FlowCollector<WCRequest> {
    override suspend fun emit(value: WCRequest) {
        // Requests with other params types are dropped silently, and the downstream collector gets
        // no signal for them.
        if (value.params is SignParams) {
            collector.emit(value)
        }
    }
}
