/*
 * Calls engine.a.unsubscribe for a session topic, passing a bc4 built from the engine and that
 * topic.
 */
package com.walletconnect

import com.walletconnect.foundation.common.model.Topic

internal class SessionUnsubscriber(private val engine: SignEngine) : (Topic) -> Unit {
    override fun invoke(sessionTopic: Topic) {
        engine.a.unsubscribe(sessionTopic, bc4(engine, sessionTopic))
    }

}
