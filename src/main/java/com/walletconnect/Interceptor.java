package com.walletconnect;

import io.grpc.StreamTracer;

/** gRPC's StreamTracer: watches the events of one stream. The int names the shrinker's kind of tracer. */
public abstract class Interceptor extends StreamTracer {
    /**
     * kind is stored as given. Nothing here checks its range.
     */
    public final int kind;

    public Interceptor(int kind) {
        this.kind = kind;
    }
}
