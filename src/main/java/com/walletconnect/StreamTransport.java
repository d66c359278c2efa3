package com.walletconnect;

/** gRPC's NettyClientStream, as far as its transport state goes. */
public final class StreamTransport {
    /**
     * Holds only the nested type; it has no instances.
     */
    private StreamTransport() {
    }

    /** NettyClientStream.TransportState: the transport side of a client stream. */
    public abstract static class StreamState {
    }
}
