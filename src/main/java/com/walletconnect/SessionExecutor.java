package com.walletconnect;

/** The executor a session hands its work to; no member of it is called. */
public interface SessionExecutor {
}
