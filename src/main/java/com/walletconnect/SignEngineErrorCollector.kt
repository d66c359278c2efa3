package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

class SignEngineErrorCollector(private val engine: SignEngine) {
    /**
     * Forwards each error unchanged to engine.r, suspending while emit does.
     */
    suspend fun collect(sdkError: SDKError) {
        engine.r.emit(sdkError)
    }
}
