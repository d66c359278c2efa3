/*
 * Forwards each SDKError given to collect, unchanged, into the engine's r, suspending until that
 * emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

class SignEngineErrorCollector(private val engine: SignEngine) {
    suspend fun collect(sdkError: SDKError) {
        engine.r.emit(sdkError)
    }
}
