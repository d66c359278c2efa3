package com.walletconnect;

/** The listener a WindowHolder keeps; no member of it is called. */
public interface WindowListener {
}
