/*
 * Unsubscribes from each session topic stored under the given pairing topic. Each unsubscribe is
 * handed an action that deletes that session's store entry and keys.
 */
package com.walletconnect

import com.walletconnect.foundation.common.model.Topic

class SetupSequenceExpirationLambda(private val engine: SignEngine) {

    suspend operator fun invoke(topic: Topic){
        engine.pairingStore.sessionQueries.getAllSessionTopicsByPairingTopic(topic.value).executeAsList().forEach { session ->
            engine.jsonRpcInteractor.unsubscribe(Topic(session), UnsubscribeAndRemoveKeysAction(engine, session))
        }
    }

    class UnsubscribeAndRemoveKeysAction(
        private val engine: SignEngine,
        private val topic: String,
    ) : () -> Unit {
        override fun invoke() {
            // Both deletions use the session topic, not the pairing topic passed to invoke.
            engine.pairingStore.delete(Topic(topic))
            engine.keyChain.removeKeys(topic)
        }

    }
}
