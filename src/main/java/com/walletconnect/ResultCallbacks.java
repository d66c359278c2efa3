package com.walletconnect;

/** Holds the listener a call's close is reported to. */
public final class ResultCallbacks {
    private ResultCallbacks() {
    }

    /** Told when a call closes: its trailers and its status (gRPC's ClientCall.Listener.onClose). */
    public interface Listener {
        /**
         * Told when the call closes, with its trailers and closing status.
         */
        void onResponse(Response trailers, Payload status);
    }
}
