package com.walletconnect;

/** An observer ObserverRegistry adds and removes; no member of it is called. */
public interface kf2 {
}
