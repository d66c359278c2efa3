package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

class SessionRequestErrorEmitter(
    private val engine: SignEngine,
    private val exception: Exception
) {
    /**
     * Wraps the exception in SDKError and then emits it to engine.r.
     */
    suspend fun emit() {
        engine.r.emit(SDKError(exception))
    }
}
