package com.walletconnect;

/** Hands a call's close (trailers and status) on to the dispatcher a listener holds (DispatchTask). */
public final class EventDispatcher {
    private EventDispatcher() {
    }

    public interface Dispatcher {
        /**
         * Gets the call's trailers and status, in that order.
         */
        void dispatch(Response trailers, Payload status);
    }

    public static class Listener {
        public final Dispatcher dispatcher;

        public Listener(Dispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
