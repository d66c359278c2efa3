package com.walletconnect;

import io.grpc.okhttp.OkHttpChannelBuilder;

/** gRPC's OkHttpChannelBuilder for a target. */
public final class DefaultNamedService extends NamedService {
    public DefaultNamedService(String target) {
        // The channel is only configured here; nothing connects until the builder is built.
        super(OkHttpChannelBuilder.forTarget(target));
    }
}
