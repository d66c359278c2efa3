package com.walletconnect;

import io.grpc.Attributes;

/** gRPC's Attributes as the tracer stack passes them. */
public final class TransportAttrs extends TransportAttributes {
    /**
     * One shared instance over gRPC's empty attributes, reused everywhere.
     */
    public static final TransportAttrs EMPTY = new TransportAttrs(Attributes.EMPTY);

    public TransportAttrs(Attributes attributes) {
        super(attributes);
    }
}
