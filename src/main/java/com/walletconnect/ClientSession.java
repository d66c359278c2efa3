package com.walletconnect;

import io.grpc.Context;

/** Holds the call information a deferred close runs under (DeferredTask). */
public final class ClientSession {
    private ClientSession() {
    }

    /** A client call: the gRPC Context it was started in. */
    public static class Info {
        /**
         * The gRPC Context the call was started in, kept for the deferred close.
         */
        public final Context context;

        public Info(Context context) {
            this.context = context;
        }
    }
}
