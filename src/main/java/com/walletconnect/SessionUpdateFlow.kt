/*
 * Publishes a session update to the engine's event stream, carrying the session topic and its
 * namespaces converted to engine form. invoke suspends for as long as emit suspends.
 */
package com.walletconnect

import com.walletconnect.sign.common.model.vo.sequence.SessionVO
import com.walletconnect.sign.engine.model.EngineDO

class SessionUpdateFlow(val engine: SignEngine, val update: SessionVO) {

    suspend operator fun invoke() {
        engine.engineEvents.emit(
            EngineDO.q.b(
                update.topic,
                update.sessionNamespaces.toMapOfEngineNamespacesSession()
            )
        )
    }
}
