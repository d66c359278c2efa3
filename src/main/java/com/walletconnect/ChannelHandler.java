package com.walletconnect;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Netty's ChannelHandler, as far as its Skip marker goes (Netty keeps it package-private in ChannelHandlerMask). */
public interface ChannelHandler extends io.netty.channel.ChannelHandler {
    /** Marks a handler method that only passes the event on, so that the pipeline may skip it. */
    @Target(ElementType.METHOD)
    @Retention(RetentionPolicy.RUNTIME)
    @Inherited
    @Documented
    @interface Skip {
    }
}
