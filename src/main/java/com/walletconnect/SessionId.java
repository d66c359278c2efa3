package com.walletconnect;

/** Identifies a session; no member of it is called. */
public interface SessionId {
}
