package com.walletconnect;

import javax.net.ssl.SSLSocket;

/** OkHttp's DeferredSocketAdapter: builds its SslSocketAdapter once a socket its factory matches comes by. */
public final class LazySocketAdapter {
    /**
     * Only a holder for the Factory interface; never instantiated.
     */
    private LazySocketAdapter() {
    }

    /** OkHttp's DeferredSocketAdapter.Factory. */
    public interface Factory {
        boolean matchesSocket(SSLSocket sslSocket);

        SslSocketAdapter buildSocketAdapter(SSLSocket sslSocket);
    }
}
