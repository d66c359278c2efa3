package com.walletconnect;

/** SLF4J's SubstituteLoggingEvent: one call kept by a QueueLogger, with its arguments. */
public final class LogEvent {
    /**
     * Both fields stay null until set; nothing here guards them.
     */
    public QueueLogger logger;
    public Object[] arguments;
}
