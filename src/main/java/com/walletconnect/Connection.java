package com.walletconnect;

/** Netty's Http2FlowController: the flow control of one HTTP/2 connection. */
public interface Connection {
}
