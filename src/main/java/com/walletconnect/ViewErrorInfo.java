package com.walletconnect;

/** A class literal value a TrackerView handler is given (kotlin-reflect's ClassLiteralValue). */
public interface ViewErrorInfo {
}
