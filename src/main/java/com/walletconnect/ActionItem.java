package com.walletconnect;

/** The primary action of ScreenCallbacks; no member of it is called. */
public interface ActionItem {
}
