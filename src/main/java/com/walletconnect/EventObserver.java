package com.walletconnect;

/** Receiver of a one-off event of any type (WalletConnectFragmentCallback: a session went away). */
public interface EventObserver {
    <T> void onEvent(T t);
}
