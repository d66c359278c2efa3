package com.walletconnect;

/** What a CheckerSupplier supplies; no member of it is called. */
public interface Checker {
}
