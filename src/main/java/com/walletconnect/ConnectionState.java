/*
 * A connection is either the shared Inactive instance or an ObservableState. An ObservableState
 * keeps a mutable flow of connection events and exposes it read-only as state.
 */
package com.walletconnect;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class ConnectionState {

    public static final class Inactive extends ConnectionState {
        public static final ConnectionState.Inactive INSTANCE = new ConnectionState.Inactive();
    }

    public static final class ObservableState extends ConnectionState {
        /**
         * Starts at DISCONNECT, so collectors of state receive that value until something writes a
         * new event here.
         */
        public final MutableStateFlow<ConnectionEvent> mutableState = StateFlowKt.MutableStateFlow(ConnectionEvent.DISCONNECT);

        public final StateFlow<ConnectionEvent> state = FlowKt.asStateFlow(mutableState);
    }
}
