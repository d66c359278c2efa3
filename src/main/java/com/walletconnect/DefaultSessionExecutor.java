package com.walletconnect;

/** The executor ExecutorSession creates on first use. */
public final class DefaultSessionExecutor implements SessionExecutor {
}
