package com.walletconnect;

/** Okio's Timeout. */
public class Timeout extends okio.Timeout {
}
