package com.walletconnect;

/** Netty's InternalLogLevel. */
public enum LogPriority {
    /**
     * Declared from least to most severe, so ordinal order follows severity.
     */
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR
}
