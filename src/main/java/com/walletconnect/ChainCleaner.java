package com.walletconnect;

import java.security.cert.Certificate;
import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;

/** OkHttp's CertificateChainCleaner, with the host name first; OkHttp's own clean hands on to it. */
public abstract class ChainCleaner extends okhttp3.internal.tls.CertificateChainCleaner {
    public abstract List<Certificate> clean(String hostname, List<Certificate> chain) throws SSLPeerUnverifiedException;

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        // Swaps the argument order and narrows the list type; the unchecked cast copies nothing.
        return clean(hostname, (List<Certificate>) chain);
    }
}
