/*
 * Holds a session request together with its PairHolder metadata, both stored as given without null
 * checks.
 */
package com.walletconnect;

public final class ConnectionPayload {
    public final SessionRequest payload;
    public final PairHolder metadata;

    public ConnectionPayload(SessionRequest subscriptionRequest, PairHolder pairHolder) {
        this.payload = subscriptionRequest;
        this.metadata = pairHolder;
    }
}
