package com.walletconnect;

import java.util.Collections;
import java.util.List;

/** gRPC's CallOptions with the tracer factories of the call. */
public final class CallOptions extends CallSettings {
    /**
     * Shared default: gRPC's default options with no tracer factories.
     */
    public static final CallOptions DEFAULT = new CallOptions(io.grpc.CallOptions.DEFAULT, Collections.emptyList());

    public final List<TransportBase.Factory> factories;

    public CallOptions(io.grpc.CallOptions options, List<TransportBase.Factory> factories) {
        super(options);
        // factories is kept as given, not copied.
        this.factories = factories;
    }
}
