package com.walletconnect;

/** gRPC's CallOptions, as a tracer factory is given them. */
public class CallSettings {
    public final io.grpc.CallOptions options;

    public CallSettings(io.grpc.CallOptions options) {
        this.options = options;
    }

    @Override
    public String toString() {
        // Prints the gRPC options themselves; options must not be null.
        return options.toString();
    }
}
