package com.walletconnect;

/** What a ViewFactory creates; no member of it is called. */
public interface ViewResult {
}
