package com.walletconnect;

/** The level of an EventHub event; each one is written at the MetrixLogger level of the same name. */
public enum Status {
    /**
     * Declared from least to most severe, each tied to its logger level.
     */
    TRACE(MetrixLogger.LogLevel.TRACE),
    DEBUG(MetrixLogger.LogLevel.DEBUG),
    INFO(MetrixLogger.LogLevel.INFO),
    WARN(MetrixLogger.LogLevel.WARN),
    ERROR(MetrixLogger.LogLevel.ERROR),
    WTF(MetrixLogger.LogLevel.WTF);

    public final MetrixLogger.LogLevel level;

    Status(MetrixLogger.LogLevel level) {
        this.level = level;
    }
}
