/*
 * Logging port. Level queries let a caller skip building messages, and the write methods come in
 * per-level variants that take format arguments, a plain message, a key with a Serializable value,
 * a Throwable or an arbitrary object.
 */
package com.walletconnect;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;

public interface LogPort {
    /**
     * Takes the level as a LogPriority, while isTraceEnabled through isErrorEnabled each ask about
     * one fixed level.
     */
    boolean isEnabledFor(LogPriority priority);

    boolean isTraceEnabled();

    boolean isDebugEnabled();

    boolean isInfoEnabled();

    boolean isWarnEnabled();

    boolean isErrorEnabled();

    void logFormatted(LogPriority priority, String msg, Object... args);

    void logWith(LogPriority priority, Channel2 msg, String throwable);

    void traceFormatted(String msg, Object... args);

    void traceMessage(String msg);

    void traceKeyed(Object key, String msg, Serializable arg);

    void traceThrowable(String msg, Throwable throwable);

    void traceObject(Object trace, String message);

    void debugObject(Object debug, String message, Object key);

    void debugKeyed(Comparable<?> key, String message, Serializable object);

    void debugThrowable(String msg, Throwable throwable);

    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void infoObject(Object key, String message, Object object);

    void infoThrowable(String msg, Throwable throwable);

    void warn(String msg, Object... args);

    void warnObject(Object key, String message);

    void warnKeyed(Object key, String message, Serializable object);

    void warnMessage(String msg);

    void error(String buf);

    void errorFormatted(String msg, Object... args);

    void fatal(String msg);

    void fatalMessage(String msg);

    /**
     * Unlike the other fatal methods, this one takes only a Throwable and no message string.
     */
    void fatalThrowable(Throwable e);

    /**
     * Takes an NIO AbstractSelector rather than message text.
     */
    void logSelector(AbstractSelector selector);
}
