/*
 * Adapts a LogSink to the BaseLogger interface by forwarding each call to the wrapped sink, which
 * is fixed at construction. Level checks pass straight through, and the differently named methods
 * here map onto the sink's overloads, reordering arguments where the message format does not come
 * first. Error calls with format arguments go to the sink's logEmergency instead of error, and
 * warnNotInheriting builds a fixed warning with the class name as its only argument.
 */
package com.walletconnect;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;

public final class LoggerDelegate extends BaseLogger {

    /**
     * Every call goes to this sink; it is transient, so Java serialization does not write it.
     */
    public final transient LogSink delegate;

    /**
     * Reads the name from the delegate before storing it, so a null delegate fails with
     * NullPointerException inside the super call.
     */
    public LoggerDelegate(LogSink delegate) {
        super(delegate.getName());
        this.delegate = delegate;
    }

    @Override
    public boolean isTraceEnabled() {
        return delegate.isTraceEnabled();
    }

    @Override
    public void trace(String msg) {
        delegate.trace(msg);
    }

    @Override
    public void traceFormat(String format, Object... arguments) {
        delegate.trace(format, arguments);
    }

    /**
     * The format comes second in this signature but first for the sink, so the call becomes
     * trace(format, arg1, arg2).
     */
    @Override
    public void traceWithArgs(Object arg1, String format, Object arg2) {
        delegate.trace(format, arg1, arg2);
    }

    @Override
    public boolean isDebugEnabled() {
        return delegate.isDebugEnabled();
    }

    @Override
    public void debug(String msg) {
        delegate.debug(msg);
    }

    @Override
    public void debugFormat(String format, Object... arguments) {
        delegate.debug(format, arguments);
    }

    /**
     * Same reordering with one argument: debugWithArg(x, "a {}") calls debug("a {}", x).
     */
    @Override
    public void debugWithArg(Object arg, String format) {
        delegate.debug(format, arg);
    }

    @Override
    public void debugWithArgs(Object arg1, String format, Serializable arg2) {
        delegate.debug(format, arg1, arg2);
    }

    @Override
    public void debugWithCause(String msg, Throwable t) {
        delegate.debug(msg, t);
    }

    @Override
    public boolean isInfoEnabled() {
        return delegate.isInfoEnabled();
    }

    @Override
    public void info(String msg) {
        delegate.info(msg);
    }

    @Override
    public void infoFormat(String format, Object... arguments) {
        delegate.info(format, arguments);
    }

    @Override
    public void infoWithArgs(Object arg1, String format, Object arg2) {
        delegate.info(format, arg1, arg2);
    }

    @Override
    public void infoWithCause(String msg, Throwable t) {
        delegate.info(msg, t);
    }

    @Override
    public boolean isWarnEnabled() {
        return delegate.isWarnEnabled();
    }

    @Override
    public void warnFormat(String format, Object... arguments) {
        delegate.warn(format, arguments);
    }

    @Override
    public void warnWithArg(Object arg, String format) {
        delegate.warn(format, arg);
    }

    @Override
    public void warnWithArgs(Object arg1, String format, Serializable arg2) {
        delegate.warn(format, arg1, arg2);
    }

    @Override
    public void warnWithCause(String msg, Throwable t) {
        delegate.warn(msg, t);
    }

    @Override
    public boolean isErrorEnabled() {
        return delegate.isErrorEnabled();
    }

    @Override
    public void error(String msg) {
        delegate.error(msg);
    }

    /**
     * Formatted errors go to logEmergency; the plain-message error method above is the only one
     * here that calls the sink's error.
     */
    @Override
    public void errorFormat(String format, Object... arguments) {
        delegate.logEmergency(format, arguments);
    }

    @Override
    public void errorWithArgs(Comparable arg1, String format, Serializable arg2) {
        delegate.logEmergency(format, arg1, arg2);
    }

    @Override
    public void logThrowable(Throwable t) {
        delegate.logThrowable(t);
    }

    @Override
    public void logSelector(AbstractSelector selector) {
        delegate.logSelector(selector);
    }

    @Override
    public void warnNotInheriting(String className) {
        delegate.warn("Class {} does not inherit from ResourceLeakDetector.", className);
    }
}
