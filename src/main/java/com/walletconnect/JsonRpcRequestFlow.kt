/*
 * Exposes a shared stream of WCRequest messages as a Flow whose collectors receive only what
 * RequestFilterCollector passes on, subscribing upstream anew per collect.
 */
package com.walletconnect

import com.walletconnect.android.internal.common.model.WCRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class JsonRpcRequestFlow(private val upstream: SharedFlow<WCRequest>) : Flow<WCRequest> {

    override suspend fun collect(collector: FlowCollector<WCRequest>) {
        upstream.collect(RequestFilterCollector(collector))
    }

}
