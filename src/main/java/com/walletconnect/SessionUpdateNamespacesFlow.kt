/*
 * Emits an EngineDO.p built from the request topic and cv0.e applied to params.a; invoke suspends
 * until signEngine.r accepts it.
 */
package com.walletconnect

import com.walletconnect.android.internal.common.model.WCRequest
import com.walletconnect.sign.common.model.vo.clientsync.session.params.SignParams
import com.walletconnect.sign.engine.model.EngineDO

class SessionUpdateNamespacesFlow (private val signEngine: ja4, private val request: WCRequest, private val params: SignParams.UpdateNamespacesParams)  {

   suspend operator fun invoke ()= signEngine.r.emit(
        EngineDO.p(
            request.topic,
            cv0.e(params.a)
        )
    )
}
