package com.walletconnect;

/** The callback a ConnectionTask notifies (see DeferredNotifier); no member of it is called. */
public interface ConnectionCallback {
}
