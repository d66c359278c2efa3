package com.walletconnect;

import io.netty.channel.ChannelInboundHandlerAdapter;

/** Netty's ChannelInboundHandlerAdapter; write is its channelRead, which passes the message on. */
public abstract class InboundHandlerAdapter extends ChannelInboundHandlerAdapter {
    public void write(ChannelContext channel, Object value) {
        // Hands the value unchanged to the next inbound handler. Nothing is consumed or released
        // here.
        channel.fireRead(value);
    }
}
