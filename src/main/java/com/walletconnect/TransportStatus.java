package com.walletconnect;

import io.grpc.Status;

/** gRPC's Status; hands on to io.grpc.Status. */
public final class TransportStatus {
    public static final TransportStatus UNAVAILABLE = new TransportStatus(Status.UNAVAILABLE);
    public final Status status;

    public TransportStatus(Status status) {
        this.status = status;
    }

    /**
     * Returns a new wrapper; Status is immutable, so adding a description never changes the shared
     * UNAVAILABLE.
     */
    public TransportStatus withDescription(String description) {
        return new TransportStatus(status.withDescription(description));
    }

    @Override
    public String toString() {
        return status.toString();
    }
}
