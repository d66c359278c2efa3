@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package com.walletconnect

import com.walletconnect.android.internal.common.model.type.EngineEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/*
 * sign's and auth's engines, internal to the WalletConnect SDK, under the names the SDK copies in this package give
 * them; the copies reach them with the same Suppress as this file.
 */
internal typealias SignEngine = com.walletconnect.sign.engine.domain.SignEngine
/**
 * The Suppress at the top of this file is what lets these internal SDK types be named here.
 */
internal typealias AuthEngine = com.walletconnect.auth.engine.domain.AuthEngine

/** The engine's event flow (`_engineEvent` in sign 2.16.0) under the shrunk and older names the copies call. */
internal val SignEngine.r: MutableSharedFlow<EngineEvent> get() = _engineEvent
/**
 * Every name returns the same flow, so an event emitted through one is seen through all.
 */
internal val SignEngine.engineEvents: MutableSharedFlow<EngineEvent> get() = _engineEvent
internal val SignEngine.eventsFlow: MutableSharedFlow<EngineEvent> get() = _engineEvent

/** The same for auth 1.16.0's engine. */
internal val AuthEngine.n: MutableSharedFlow<EngineEvent> get() = _engineEvent
/**
 * Same flow as n, as with the sign engine's names.
 */
internal val AuthEngine.engineEvents: MutableSharedFlow<EngineEvent> get() = _engineEvent
