/*
 * A logger that discards everything. Every logging overload has an empty body, and every
 * is*Enabled check returns false. A shared INSTANCE can stand in wherever a BaseLogger is required
 * and logging should have no effect.
 */
package com.walletconnect;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;

public final class NopLogger extends BaseLogger {
    /**
     * Holds no state, so one shared instance can serve every caller.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    @Override public final void trace(String msg, Object... arguments) {}
    @Override public final void debug(String msg, Object... arguments) {}
    @Override public final void info(String msg, Object... arguments) {}
    @Override public final void trace(String msg, Throwable t) {}
    /**
     * The overloads that take Object, Comparable, Serializable or AbstractSelector follow
     * BaseLogger's signatures and ignore their arguments like the rest.
     */
    @Override public final void trace(Object msg, String format, Object arg) {}
    @Override public final void error(String msg) {}
    @Override public final void debug(Comparable msg, String format, Serializable arg) {}
    @Override public final void warn(String msg, Object... arguments) {}
    /**
     * Always reports the fixed name "NOP".
     */
    @Override public final String getName() { return "NOP"; }
    @Override public final void info(Object msg, String format, Object arg) {}
    @Override public final void debug(String msg, Throwable t) {}
    /**
     * Returning false lets callers that check isDebugEnabled first skip building messages that
     * would be thrown away.
     */
    @Override public final boolean isDebugEnabled() { return false; }
    @Override public final boolean isErrorEnabled() { return false; }
    @Override public final boolean isInfoEnabled() { return false; }
    @Override public final boolean isTraceEnabled() { return false; }
    @Override public final boolean isWarnEnabled() { return false; }
    @Override public final void trace(Object msg, String format) {}
    @Override public final void warn(Object msg, String format, Serializable arg) {}
    @Override public final void trace(String msg) {}
    @Override public final void info(String msg, Throwable t) {}
    @Override public final void debug(String msg) {}
    @Override public final void info(String msg) {}
    @Override public final void error(String msg, Object... arguments) {}
    @Override public final void debug(Object msg, String format) {}
    @Override public final void warn(Throwable t) {}
    @Override public final void error(AbstractSelector msg) {}
    @Override public final void error(Object msg, String format, Serializable arg) {}
    @Override public final void info(Serializable msg, String format) {}
    @Override public final void warn(Object msg, String format) {}
}
