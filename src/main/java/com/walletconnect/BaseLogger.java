package com.walletconnect;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;

/** SLF4J's Logger as the no-op logger implements it (member names as the shrinker left them). */
public abstract class BaseLogger {
    public abstract void trace(String msg, Object... arguments);

    public abstract void debug(String msg, Object... arguments);

    public abstract void info(String msg, Object... arguments);

    /**
     * A call like trace(msg, t) binds here, not to the varargs form, since Java tries fixed-arity
     * overloads first.
     */
    public abstract void trace(String msg, Throwable t);

    public abstract void trace(Object msg, String format, Object arg);

    public abstract void error(String msg);

    public abstract void debug(Comparable msg, String format, Serializable arg);

    public abstract void warn(String msg, Object... arguments);

    public abstract String getName();

    public abstract void info(Object msg, String format, Object arg);

    public abstract void debug(String msg, Throwable t);

    /**
     * These checks let a caller skip building a message whose level is off.
     */
    public abstract boolean isDebugEnabled();

    public abstract boolean isErrorEnabled();

    public abstract boolean isInfoEnabled();

    public abstract boolean isTraceEnabled();

    public abstract boolean isWarnEnabled();

    public abstract void trace(Object msg, String format);

    public abstract void warn(Object msg, String format, Serializable arg);

    public abstract void trace(String msg);

    public abstract void info(String msg, Throwable t);

    public abstract void debug(String msg);

    public abstract void info(String msg);

    public abstract void error(String msg, Object... arguments);

    public abstract void debug(Object msg, String format);

    /**
     * warn takes a Throwable alone here, with no message string beside it.
     */
    public abstract void warn(Throwable t);

    public abstract void error(AbstractSelector msg);

    public abstract void error(Object msg, String format, Serializable arg);

    public abstract void info(Serializable msg, String format);

    public abstract void warn(Object msg, String format);
}
