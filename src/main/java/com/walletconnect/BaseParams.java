package com.walletconnect;

/** Supertype of ParamsHolder; it declares no members. */
public interface BaseParams {
}
