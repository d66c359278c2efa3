package com.walletconnect;

/** The settings of ScreenCallbacks; no member of them is read. */
public interface ScreenSettings {
}
