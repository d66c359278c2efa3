package com.walletconnect;

/** The frame writer a flow controller made for a connection (Netty's Http2FrameWriter). */
public interface FrameSource {
}
