package com.walletconnect;

/** The value a VolatileHolder holds; no member of it is called. */
public interface HeldValue {
}
