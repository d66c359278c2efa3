package com.walletconnect

import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.reactive.openSubscription

/**
 * Opens a subscription to the stream and emits every received item to the collector.
 * The subscription is cancelled once the channel is consumed or an error occurs.
 */
internal class FlowStreamAdaptCollector(private val stream: yj4<Any>) {
    /**
     * consumeEach cancels the subscription when the stream ends, emit throws, or the collector is
     * cancelled.
     */
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        stream.openSubscription().consumeEach { collector.emit(it) }
    }
}
