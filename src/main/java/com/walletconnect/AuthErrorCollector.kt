/*
 * Passes each SDKError handed to collectInternalErrors on to emit on the engine's n, suspending
 * until that emit returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.SDKError
import com.walletconnect.auth.engine.domain.AuthEngine

class AuthErrorCollector(private val engine: AuthEngine) {
    suspend fun collectInternalErrors(error: SDKError) {
        engine.n.emit(error)
    }
}
