package com.walletconnect;

import io.netty.handler.codec.DecoderException;

/** Netty's DecoderException. */
public class MessageDecodeException extends DecoderException {
    public MessageDecodeException(Throwable cause) {
        // Only wraps the cause. The message becomes cause.toString(), or null when cause is null.
        super(cause);
    }
}
