/*
 * Wraps a stored exception in SDKError and emits it through the engine's r when emit is called;
 * the suppressions let it reach internal SDK members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

class SessionRequestErrorEmitter(
    private val engine: SignEngine,
    private val exception: Exception
) {
    suspend fun emit() {
        engine.r.emit(SDKError(exception))
    }
}
