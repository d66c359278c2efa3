package com.walletconnect;

import java.util.concurrent.Executor;

/** gRPC's ConnectionClientTransport, as far as keepalive uses it. */
public interface ConnectionTransport {
    /**
     * Closes the transport at once with status, not waiting for open calls.
     */
    void shutdownNow(TransportStatus status);

    /**
     * The ping result is delivered to callback on executor.
     */
    void ping(PingSupport.Callback callback, Executor executor);
}
