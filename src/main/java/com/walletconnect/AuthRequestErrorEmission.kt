package com.walletconnect

import com.walletconnect.android.internal.common.JsonRpcResponse

internal class AuthRequestErrorEmission(
    private val engine: AuthEngine,
    private val response: JsonRpcResponse,
) {
    suspend operator fun invoke() {
        // Throws ClassCastException unless the response is a JsonRpcError; after the cast,
        // response is smart-cast below.
        val errorMessage = (response as JsonRpcResponse.JsonRpcError).error.message
        val errorCode = response.error.code
        engine.engineEvents.emit(AuthEvent.OnAuthResponse(response.id, AuthResponse.Error(errorCode, errorMessage)))
    }
}
