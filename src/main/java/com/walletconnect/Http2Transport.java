package com.walletconnect;

/** gRPC's NettyClientTransport: an HTTP/2 client transport. */
public interface Http2Transport {
}
