package com.walletconnect;

/** The values a ValueFactory creates; it declares no member. */
public interface Value {
}
