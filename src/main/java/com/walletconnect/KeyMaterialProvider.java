package com.walletconnect;

import javax.net.ssl.X509KeyManager;

/** Netty's OpenSslKeyMaterialProvider: key material from a key manager; releasing holds nothing here. */
public class KeyMaterialProvider {
    public final X509KeyManager keyManager;
    public final String password;

    public KeyMaterialProvider(X509KeyManager keyManager, String password) {
        this.keyManager = keyManager;
        this.password = password;
    }

    /**
     * Does nothing: this provider holds no reference-counted material, so there is nothing to
     * release.
     */
    public void releaseAll() {
    }
}
