/*
 * Exposes the engine's shared request stream as a Flow that yields only SignParams requests,
 * filtering through RequestParamsFilterCollector.
 */
package com.walletconnect

import com.walletconnect.android.internal.common.model.WCRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

internal class SignRequestFlow(
    private val engineEvent: SharedFlow<WCRequest>,
) : Flow<WCRequest> {
    override suspend fun collect(collector: FlowCollector<WCRequest>) {
        // Collecting a SharedFlow never completes normally, so this suspends until it is
        // cancelled.
        engineEvent.collect(RequestParamsFilterCollector(collector))
    }
}
