/*
 * Converts socket connection events into relay model events one at a time, as a cold flow.
 * Collecting it collects the source and re-emits each converted event in the same order.
 */
package com.walletconnect

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedEventsFlow(private val source: Flow<SocketConnection.Event>) : Flow<RelayModel.Event> {
  override suspend fun collect(collector: FlowCollector<RelayModel.Event>) {
    source.collect(MappedEventsFlowCollector(collector))
  }

  class MappedEventsFlowCollector(private val collector: FlowCollector<RelayModel.Event>) : FlowCollector<SocketConnection.Event> {
    override suspend fun emit(value: SocketConnection.Event) {
      // The when is used as an expression, so it must cover every event type, and each socket
      // event yields exactly one relay event. Message payloads keep their text or bytes kind, and
      // both closing and closed copy the code and reason into a new close reason.
      val event = when (value) {
        is SocketConnection.Event.Opened -> RelayModel.Event.Opened(value.socket)
        is SocketConnection.Event.MessageReceived -> RelayModel.Event.MessageReceived(
          when (val message = value.message) {
            is SocketMessage.Text -> RelayModel.Message.Text(message.value)
            is SocketMessage.Bytes -> RelayModel.Message.Bytes(message.value)
          }
        )
        is SocketConnection.Event.Closing -> RelayModel.Event.Closing(
          RelayModel.CloseReason(value.closeReason.code, value.closeReason.reason)
        )
        is SocketConnection.Event.Closed -> RelayModel.Event.Closed(
          RelayModel.CloseReason(value.closeReason.code, value.closeReason.reason)
        )
        is SocketConnection.Event.Failed -> RelayModel.Event.Failed(value.throwable)
      }
      // emit suspends until the downstream collector has handled the event, so a slow consumer
      // also slows reading from the source.
      collector.emit(event)
    }

  }

}
