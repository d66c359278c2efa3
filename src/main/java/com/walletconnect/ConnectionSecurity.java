package com.walletconnect;

import io.grpc.SecurityLevel;

/** gRPC's SecurityLevel of a transport. */
public final class ConnectionSecurity {
    /**
     * The transport's security level as gRPC reports it.
     */
    public final SecurityLevel level;

    public ConnectionSecurity(SecurityLevel level) {
        this.level = level;
    }
}
