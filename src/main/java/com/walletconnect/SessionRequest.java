package com.walletconnect;

/** The request a ConnectionPayload carries; no member of it is called. */
public interface SessionRequest {
}
