package com.walletconnect;

/** Okio's Timeout, as a stream's timeout. */
public class StreamTimeout extends okio.Timeout {
}
