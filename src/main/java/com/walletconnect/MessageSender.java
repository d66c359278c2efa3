package com.walletconnect;

/** The sender SessionSender pairs with a session; no member of it is called. */
public interface MessageSender {
}
