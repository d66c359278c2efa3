package com.walletconnect;

/** OkHttp's platform SocketAdapter: sets TLS extensions on the sockets of one implementation. */
public interface SslSocketAdapter {
}
