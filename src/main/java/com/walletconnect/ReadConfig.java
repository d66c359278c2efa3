package com.walletconnect;

/** Netty's ChannelConfig, as far as reading goes. */
public interface ReadConfig {
    /**
     * True when this channel may go on reading.
     */
    boolean isReadEnabled();
}
