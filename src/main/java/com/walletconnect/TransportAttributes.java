package com.walletconnect;

import io.grpc.Attributes;

/** gRPC's Attributes of a transport. */
public class TransportAttributes {
    public final Attributes attributes;

    public TransportAttributes(Attributes attributes) {
        this.attributes = attributes;
    }

    /**
     * Delegates so logs show the gRPC attributes rather than this wrapper.
     */
    @Override
    public String toString() {
        return attributes.toString();
    }
}
