package com.walletconnect;

import io.grpc.ManagedChannelBuilder;

/** gRPC's ManagedChannelBuilder for a target; hands on to the real builder. */
public class NamedService {
    public final ManagedChannelBuilder<?> builder;

    public NamedService(ManagedChannelBuilder<?> builder) {
        // Kept as given. Channel building goes through this builder.
        this.builder = builder;
    }
}
