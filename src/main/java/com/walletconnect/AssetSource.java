package com.walletconnect;

/** Where an InputStreamProvider opens its assets from; no member of it is called. */
public interface AssetSource {
    /** The path of one asset; no member of it is read. */
    interface AssetPath {
    }
}
