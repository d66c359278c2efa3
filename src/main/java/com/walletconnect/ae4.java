package com.walletconnect;

/** The type a delegating type wraps (kotlin-reflect's SimpleType in the shrunk copy). */
public interface ae4 {
}
