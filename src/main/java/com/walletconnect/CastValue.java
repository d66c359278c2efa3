package com.walletconnect;

/** The type ValueCastFunction casts to; no member of it is called. */
public interface CastValue {
}
