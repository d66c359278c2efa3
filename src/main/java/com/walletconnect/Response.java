package com.walletconnect;

import io.grpc.Metadata;

/** gRPC's Metadata: the headers or trailers of a call. */
public final class Response {
    public final Metadata metadata;

    /**
     * Starts with empty metadata, to which headers can be added.
     */
    public Response() {
        this(new Metadata());
    }

    public Response(Metadata metadata) {
        this.metadata = metadata;
    }
}
