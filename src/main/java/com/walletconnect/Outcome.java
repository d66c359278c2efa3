package com.walletconnect;

/** The outcome a FutureBase.Callback receives; no member of it is read. */
public interface Outcome {
}
