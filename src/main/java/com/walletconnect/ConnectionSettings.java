package com.walletconnect;

import okhttp3.internal.http2.Settings;

/**
 * Two shrunk library names merged under one: OkHttp's HTTP/2 Settings of a connection, and
 * kotlin's lazy(initializer) (a synchronized Lazy) under the name the Metrix device-info copy calls it by.
 */
public final class ConnectionSettings {
    /**
     * A fresh, empty Settings for each instance.
     */
    public final Settings settings = new Settings();

    /**
     * Returns a new LazyValue wrapping initializer on every call.
     */
    public static LazyValue createSynchronizedLazy(Function0 initializer) {
        return new LazyValue(initializer);
    }
}
