package com.walletconnect;

/** gRPC's ClientStream: one stream opened on a transport. */
public interface StreamHandle {
}
