package com.walletconnect;

import io.grpc.Status;

/** gRPC's Status as a call's close listener gets it with the trailers (DeferredTask, DispatchTask). */
public final class Payload {
    public final Status status;

    public Payload(Status status) {
        this.status = status;
    }
}
