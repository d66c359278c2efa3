package com.walletconnect;

/** Retrofit's Callback: what a call reports to when run asynchronously. */
public interface ApiCallback<T> {
}
