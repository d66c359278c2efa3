/*
 * Declares a logging sink with a name, five level checks (debug, error, info, trace and warn) and
 * many message methods. These take a format string with arguments, or a Throwable, tag or value
 * alongside the message. Implementations decide formatting and output, and callers can query a
 * level before building a message.
 */
package com.walletconnect;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;

public interface LogSink {
    /**
     * format is paired with varargs args here, as it is in info, trace, warn and logEmergency.
     */
    void debug(String format, Object... args);

    void debugWithArg(Object target, String message, Object arg);

    void error(String message);

    String getName();

    void info(String format, Object... args);

    void infoWithArg(Object target, String message, Object arg);

    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isInfoEnabled();

    boolean isTraceEnabled();

    boolean isWarnEnabled();

    void logAlert(String message);

    void logComparable(Comparable key, String message, Serializable value);

    void logEmergency(String format, Object... args);

    void logError(String message, Throwable cause);

    void logFatal(String message, Throwable cause);

    void logMessage(String message);

    void logNotice(String message);

    void logSelector(AbstractSelector selector);

    void logSerializable(Object target, String message, Serializable value);

    void logSerializableTag(Serializable tag, String message);

    void logTagged(Object tag, String message, Serializable value);

    void logThrowable(Throwable cause);

    void logValue(Object value, String message);

    void logWarning(String message, Throwable cause);

    void logWithTag(Object tag, String message);

    void trace(String format, Object... args);

    void traceObject(Object value, String message);

    void warn(String format, Object... args);
}
