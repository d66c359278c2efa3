/*
 * Send channel that also acts as a coroutine scope, with a suspending sendEvent that takes a
 * no-argument callback.
 */
package com.walletconnect;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlin.coroutines.Continuation;

public interface EventSendChannel<T> extends CoroutineScope, SendChannel<T> {
   Object sendEvent(kotlin.jvm.functions.Function0<kotlin.Unit> event, Continuation continuation);
}
