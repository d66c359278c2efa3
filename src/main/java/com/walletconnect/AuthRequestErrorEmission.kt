/*
 * Turns a failed JSON-RPC auth response into an OnAuthResponse event that carries an
 * AuthResponse.Error with the response id, code and message, and emits it on the engine's event
 * flow.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.android.internal.common.JsonRpcResponse
import com.walletconnect.auth.common.model.AuthResponse
import com.walletconnect.auth.common.model.Events as AuthEvent

internal class AuthRequestErrorEmission(
    private val engine: AuthEngine,
    private val response: JsonRpcResponse,
) {
    suspend operator fun invoke() {
        // The response must be a JsonRpcError, because any other subtype makes this cast throw
        // ClassCastException.
        val errorMessage = (response as JsonRpcResponse.JsonRpcError).error.message
        val errorCode = response.error.code
        engine.engineEvents.emit(AuthEvent.OnAuthResponse(response.id, AuthResponse.Error(errorCode, errorMessage)))
    }
}
