package com.walletconnect;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.android.AndroidSocketAdapter;

/** OkHttp's AndroidSocketAdapter for one OpenSSLSocketImpl class; hands on to the real one. */
public final class PlatformSocketAdapter implements SslSocketAdapter {
    public final AndroidSocketAdapter adapter;

    @SuppressWarnings("unchecked")
    public PlatformSocketAdapter(Class<?> sslSocketClass) {
        // The unchecked cast relies on the caller passing an SSLSocket subclass; any other class
        // fails only later, when the adapter uses it.
        this.adapter = new AndroidSocketAdapter((Class<? super SSLSocket>) sslSocketClass);
    }
}
