package com.walletconnect;

/** Supertype of ThemedContextHolder; it declares no members. */
public interface ThemedContext {
}
