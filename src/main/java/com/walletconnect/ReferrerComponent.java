package com.walletconnect;

/** The Metrix SDK's referrer component as InitializerRegistry files it: it hands out the referrer store. */
public interface ReferrerComponent extends Capability {
    /**
     * The store where each source's referrer data and capture flag are kept.
     */
    ReferrerStore getReferrerStore();
}
