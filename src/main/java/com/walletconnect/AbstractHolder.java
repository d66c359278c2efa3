package com.walletconnect;

/** Supertype of FallbackHolder; it declares no members. */
public abstract class AbstractHolder {
}
