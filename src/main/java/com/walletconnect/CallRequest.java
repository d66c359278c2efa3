package com.walletconnect;

/** Retrofit's Response: what a call returns when executed. */
public interface CallRequest {
}
