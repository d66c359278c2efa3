package com.walletconnect;

/** Marker interface. */
public interface Marker4 {
}
