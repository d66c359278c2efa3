package com.walletconnect;

/** What a forked task is dispatched on (ForkingPointAction); no member of it is called. */
public interface Dispatcher {
}
