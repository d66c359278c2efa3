package com.walletconnect;

import io.netty.handler.codec.http.HttpVersion;

/** Netty's HttpVersion. */
public class Version extends HttpVersion {
    /**
     * keepAliveDefault says whether connections on this version stay open by default.
     */
    public Version(String text, boolean keepAliveDefault) {
        super(text, keepAliveDefault);
    }
}
