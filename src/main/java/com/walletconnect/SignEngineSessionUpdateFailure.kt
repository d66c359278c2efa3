/*
 * Wraps the given exception in an SDKError and emits it on the sign engine's event flow when
 * invoked, suspending for as long as that emission suspends.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError

internal class SignEngineSessionUpdateFailure(
    private val engine: SignEngine,
    private val error: java.lang.Exception,
) {
    suspend operator fun invoke() {
        engine.engineEvents.emit(SDKError(error))
    }
}
