package com.walletconnect;

/** The listener an AppLifecycleObserver keeps; no member of it is called. */
public interface AppLifecycleListener {
}
