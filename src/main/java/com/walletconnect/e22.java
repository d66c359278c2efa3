/*
 * Adapts a java.util.logging Logger to AbstractLogger, mapping trace, debug, info, warn and error
 * onto FINEST, FINE, INFO, WARNING and SEVERE. Each level method first asks the wrapped logger
 * whether that level is loggable, so nothing is formatted when it is off. Placeholder variants
 * pass the format and arguments to FieldConstants and take a message and a Throwable from the
 * returned ValuePair. All paths end in logWithCaller, which builds a LogRecord, finds the calling
 * class and method on the stack and passes the record on.
 */
package com.walletconnect;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class e22 extends AbstractLogger {

    /**
     * The name of {@link AbstractLogger} class.
     */
    public static final String parentClassName = AbstractLogger.class.getName();

    /**
     * Every record goes to this JUL logger; its name is also handed to the superclass and read
     * back as name when records are built.
     */
    public final transient java.util.logging.Logger logger;

    public e22(java.util.logging.Logger logger) {
        super(logger.getName());
        this.logger = logger;
    }

    @Override
    public boolean isTraceEnabled() {
        // The isXEnabled checks use the same level mapping as the log methods, so testing
        // isTraceEnabled before tracing checks the FINEST threshold.
        return logger.isLoggable(Level.FINEST);
    }

    @Override
    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    @Override
    public boolean isInfoEnabled() {
        return logger.isLoggable(Level.INFO);
    }

    @Override
    public boolean isWarnEnabled() {
        return logger.isLoggable(Level.WARNING);
    }

    @Override
    public boolean isErrorEnabled() {
        return logger.isLoggable(Level.SEVERE);
    }

    @Override
    public void infoTwoArgs(Object argA, String format, Serializable argB) {
        if (logger.isLoggable(Level.INFO)) {
            // The pair's first slot becomes the message, and its second slot is cast to Throwable
            // and attached, so it must be null or a Throwable.
            final ValuePair ft = FieldConstants.formatTwoArgs(argA, format, argB);
            logWithCaller(Level.INFO, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void infoFormat(String format, Object... arguments) {
        if (logger.isLoggable(Level.INFO)) {
            final ValuePair ft = FieldConstants.formatArgs(format, arguments);
            logWithCaller(Level.INFO, (String) ft.first, (Throwable) ft.second);
        }
    }


    @Override
    public void info(String msg) {
        if (logger.isLoggable(Level.INFO)) {
            // Plain-message variants skip FieldConstants and attach no throwable, so no {}
            // substitution happens here.
            logWithCaller(Level.INFO, msg, null);
        }
    }

    @Override
    public void debugTwoArgs(Object argA, String format, Object argB) {
        if (logger.isLoggable(Level.FINE)) {
            final ValuePair ft = FieldConstants.formatTwoArgs(argA, format, argB);
            logWithCaller(Level.FINE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void debugOneArg(Object arg, String format) {
        if (logger.isLoggable(Level.FINE)) {
            final ValuePair ft = FieldConstants.formatOneArg(arg, format);
            logWithCaller(Level.FINE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void debugFormat(String format, Object... arguments) {
        if (logger.isLoggable(Level.FINE)) {
            final ValuePair ft = FieldConstants.formatArgs(format, arguments);
            logWithCaller(Level.FINE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void debug(String msg) {
        if (logger.isLoggable(Level.FINE)) {
            logWithCaller(Level.FINE, msg, null);
        }
    }

    @Override
    public void debugThrowable(String msg, Throwable t) {
        if (logger.isLoggable(Level.FINE)) {
            logWithCaller(Level.FINE, msg, t);
        }
    }

    @Override
    public void traceTwoArgs(Object argA, String format, Serializable argB) {
        if (logger.isLoggable(Level.FINEST)) {
            final ValuePair ft = FieldConstants.formatTwoArgs(argA, format, argB);
            logWithCaller(Level.FINEST, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void traceInstrumentedSet(AbstractSelector selector) {
        if (logger.isLoggable(Level.FINEST)) {
            // Uses a fixed template with the selector filled into its single {} placeholder.
            final ValuePair ft = FieldConstants.formatOneArg(selector, "instrumented a special java.util.Set into: {}");
            logWithCaller(Level.FINEST, (String) ft.first, (Throwable) ft.second);
        }
    }


    @Override
    public void traceFormat(String format, Object... arguments) {
        if (logger.isLoggable(Level.FINEST)) {
            final ValuePair ft = FieldConstants.formatArgs(format, arguments);
            logWithCaller(Level.FINEST, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void traceUnsafeUnavailable(Throwable t) {
        if (logger.isLoggable(Level.FINEST)) {
            // Logs a fixed message with t attached at FINEST, so the cause shows only when tracing
            // is on.
            logWithCaller(Level.FINEST, "Could not determine if Unsafe is available", t);
        }
    }

    @Override
    public void warnFormat(String format, Object... arguments) {
        if (logger.isLoggable(Level.WARNING)) {
            final ValuePair ft = FieldConstants.formatArgs(format, arguments);
            logWithCaller(Level.WARNING, (String) ft.first, (Throwable) ft.second);
        }
    }


    @Override
    public void warn(String msg) {
        if (logger.isLoggable(Level.WARNING)) {
            logWithCaller(Level.WARNING, msg, null);
        }
    }

    @Override
    public void warnThrowable(String msg, Throwable t) {
        if (logger.isLoggable(Level.WARNING)) {
            logWithCaller(Level.WARNING, msg, t);
        }
    }

    @Override
    public void errorTwoArgs(Comparable argA, String format, Serializable argB) {
        if (logger.isLoggable(Level.SEVERE)) {
            final ValuePair ft = FieldConstants.formatTwoArgs(argA, format, argB);
            logWithCaller(Level.SEVERE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void errorFormat(String format, Object... arguments) {
        if (logger.isLoggable(Level.SEVERE)) {
            final ValuePair ft = FieldConstants.formatArgs(format, arguments);
            logWithCaller(Level.SEVERE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void warnTwoArgs(Object argA, String format, Object argB) {
        if (logger.isLoggable(Level.WARNING)) {
            final ValuePair ft = FieldConstants.formatTwoArgs(argA, format, argB);
            logWithCaller(Level.WARNING, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void warnOneArg(Object arg, String format) {
        if (logger.isLoggable(Level.WARNING)) {
            final ValuePair ft = FieldConstants.formatOneArg(arg, format);
            logWithCaller(Level.WARNING, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void errorNotLeakDetectorSubclass(String className) {
        if (logger.isLoggable(Level.SEVERE)) {
            // The class name fills the fixed template's single placeholder, logged at SEVERE.
            final ValuePair ft = FieldConstants.formatOneArg(className, "Class {} does not inherit from ResourceLeakDetector.");
            logWithCaller(Level.SEVERE, (String) ft.first, (Throwable) ft.second);
        }
    }

    @Override
    public void errorThrowable(String msg, Throwable t) {
        if (logger.isLoggable(Level.SEVERE)) {
            logWithCaller(Level.SEVERE, msg, t);
        }
    }

    @Override
    public void error(String msg) {
        if (logger.isLoggable(Level.SEVERE)) {
            logWithCaller(Level.SEVERE, msg, null);
        }
    }

    /**
     * Sets level, message, logger name and throwable, then fills in the source class and method
     * from the stack so handlers show the real call site rather than this adapter. It does no
     * level check before capturing the stack, so callers test isLoggable first to avoid that cost.
     */
    public void logWithCaller(java.util.logging.Level level, String message, Throwable throwable) {
        final LogRecord record = new LogRecord(level, message);
        record.setLoggerName(name);
        record.setThrown(throwable);
        // Extract caller class and method name manually.
        StackTraceElement[] elements = new Throwable().getStackTrace();
        // Stays -1 when no frame matches, so the next loop starts at frame 0.
        int selfIndex = -1;
        int i = 0;
        for (int elementsLength = elements.length; i < elementsLength; ++i) {
            final String className = elements[i].getClassName();
            // The string must equal this class's fully qualified name, or frames of this class
            // would be taken for the caller; parentClassName covers calls routed through
            // AbstractLogger.
            if (className.equals("com.walletconnect.e22") || className.equals(parentClassName)) {
                // We are interested in whoever is above myself or my parent if this is being called
                // up the object hierarchy, not myself or my parent.
                selfIndex = i;
                break;
            }
        }

        // Search for entry we are interested in the log record.
        int callerIndex = -1;
        // Skips further e22 and AbstractLogger frames, because the level method and any superclass
        // method between it and the caller are also on the stack.
        for (int ix = selfIndex + 1, len = elements.length; ix < len; ix++) {
            final String className = elements[ix].getClassName();
            if (!className.equals("com.walletconnect.e22") && !className.equals(parentClassName)) {
                // Not self, we found the entry.
                callerIndex = ix;
                break;
            }
        }

        // If every frame after selfIndex belongs to these two classes, no source is set.
        if (callerIndex != -1) {
            final StackTraceElement element = elements[callerIndex];
            record.setSourceClassName(element.getClassName());
            record.setSourceMethodName(element.getMethodName());
        }

        // The wrapped logger still applies its own level, filter and handlers to the record.
        logger.log(record);
    }
}
