package com.walletconnect;

import okhttp3.internal.http2.Settings;

/** OkHttp's HTTP/2 Settings of a connection. */
public final class ConnectionSettings {
    public final Settings settings = new Settings();
}
