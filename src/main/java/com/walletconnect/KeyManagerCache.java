/*
 * Key material provider over an X509KeyManager that caches KeyMaterial entries in a concurrent
 * map. releaseAll releases and removes each cached entry.
 */
package com.walletconnect;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.X509KeyManager;

public final class KeyManagerCache extends KeyMaterialProvider {
    public final ConcurrentHashMap entries = new ConcurrentHashMap();

    public KeyManagerCache(X509KeyManager x509KeyManager) {
        super(x509KeyManager, null);
    }

    // Releases and removes every cached entry, repeating until the cache is empty.
    @Override
    public final void releaseAll() {
        ConcurrentHashMap entries;
        do {
            entries = this.entries;
            Iterator iterator = entries.values().iterator();
            while (iterator.hasNext()) {
                ((KeyMaterial) iterator.next()).release();
                iterator.remove();
            }
        } while (!entries.isEmpty());
    }
}
