package com.walletconnect;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;

/**
 * SLF4J's MarkerIgnoringBase as the JUL adapter e22 extends it: a named logger with one method per
 * level and argument shape (names as the shrinker merged them).
 */
public abstract class AbstractLogger implements Serializable {
    /**
     * Fixed at construction and serialized with the logger.
     */
    public final String name;

    protected AbstractLogger(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Callers check these level flags before building a message, so disabled levels cost nothing.
     */
    public abstract boolean isTraceEnabled();

    public abstract boolean isDebugEnabled();

    public abstract boolean isInfoEnabled();

    public abstract boolean isWarnEnabled();

    public abstract boolean isErrorEnabled();

    /**
     * The TwoArgs, OneArg and Format variants each take a format string with their arguments. The
     * plain variants log the message as given.
     */
    public abstract void infoTwoArgs(Object argA, String format, Serializable argB);

    public abstract void infoFormat(String format, Object... arguments);

    public abstract void info(String msg);

    public abstract void debugTwoArgs(Object argA, String format, Object argB);

    public abstract void debugOneArg(Object arg, String format);

    public abstract void debugFormat(String format, Object... arguments);

    public abstract void debug(String msg);

    /**
     * The Throwable variants log the exception together with the message.
     */
    public abstract void debugThrowable(String msg, Throwable t);

    public abstract void traceTwoArgs(Object argA, String format, Serializable argB);

    /**
     * Takes the selector itself rather than a message.
     */
    public abstract void traceInstrumentedSet(AbstractSelector selector);

    public abstract void traceFormat(String format, Object... arguments);

    public abstract void traceUnsafeUnavailable(Throwable t);

    public abstract void warnFormat(String format, Object... arguments);

    public abstract void warn(String msg);

    public abstract void warnThrowable(String msg, Throwable t);

    public abstract void errorTwoArgs(Comparable argA, String format, Serializable argB);

    public abstract void errorFormat(String format, Object... arguments);

    public abstract void warnTwoArgs(Object argA, String format, Object argB);

    public abstract void warnOneArg(Object arg, String format);

    /**
     * Takes only a class name; the message is built by the implementation.
     */
    public abstract void errorNotLeakDetectorSubclass(String className);

    public abstract void errorThrowable(String msg, Throwable t);

    public abstract void error(String msg);
}
