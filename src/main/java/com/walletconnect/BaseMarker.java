package com.walletconnect;

/** Supertype of CountableElement; it declares no members. */
public interface BaseMarker {
}
