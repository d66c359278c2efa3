/*
 * Passes the request topic's a and the params' b to EngineDO.g and emits the result through the
 * engine's r.
 */
package com.walletconnect

import com.walletconnect.android.internal.common.model.WCRequest
import com.walletconnect.sign.common.model.vo.clientsync.session.params.SignParams
import com.walletconnect.sign.engine.model.EngineDO

suspend fun SignEngine.emitSignDelete(params: SignParams.DeleteParams, wcRequest: WCRequest) {
    r.emit(EngineDO.g(wcRequest.topic.a, params.b))
}
