package com.walletconnect;

/** The session SessionSource opens and SessionSender sends on; no member of it is called. */
public interface Session {
}
