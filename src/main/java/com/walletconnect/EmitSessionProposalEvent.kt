package com.walletconnect

import com.walletconnect.sign.engine.model.EngineDO

/**
 * May suspend the caller until the flow accepts the event.
 */
suspend inline fun emitSessionProposalEvent(engine: SignEngine, event: EngineDO.SessionProposal) =
    engine.eventsFlow.emit(event)
