/*
 * Publishes one EngineDO.j to the engine when emit is called, built from a response, session
 * request params, a topic and a JSON-RPC response.
 */
package com.walletconnect

import com.walletconnect.android.internal.common.model.WCResponse
import com.walletconnect.sign.common.model.vo.clientsync.session.params.SignParams
import com.walletconnect.sign.engine.model.EngineDO

internal class SessionRequestResponseEmitter(
    private val engine: SignEngine,
    private val response: WCResponse,
    private val params: SignParams.SessionRequestParams,
    private val topic: String,
    private val rpcResponse: EngineDO.JsonRpcResponse,
) {
    suspend fun emit() {
        // Of the response only topic.a is used, and the params contribute only b.
        engine.r.emit(
            EngineDO.j(
                response.topic.a,
                params.b,
                topic,
                rpcResponse
            )
        )
    }

}
