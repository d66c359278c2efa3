/*
 * Forwards a session proposal event to the engine's eventsFlow, suspending until that flow's emit
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")

package com.walletconnect

import com.walletconnect.sign.engine.model.EngineDO

suspend inline fun emitSessionProposalEvent(engine: SignEngine, event: EngineDO.SessionProposal) =
    engine.eventsFlow.emit(event)
