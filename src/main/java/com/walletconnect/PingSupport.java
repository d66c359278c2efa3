package com.walletconnect;

/** gRPC's ClientTransport, as far as pings go. */
public interface PingSupport {
    /** ClientTransport.PingCallback: told how a ping ended. */
    interface Callback {
        void onSuccess();

        /**
         * Carries no cause, so callers learn only that the ping failed.
         */
        void onFailure();
    }
}
