package com.walletconnect;

import io.netty.channel.Channel;

/** Netty's Channel. */
public interface Channel2 extends Channel {
}
