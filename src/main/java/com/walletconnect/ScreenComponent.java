package com.walletconnect;

/** Supertype of ScreenCallbacks; it declares no members. */
public interface ScreenComponent {
}
