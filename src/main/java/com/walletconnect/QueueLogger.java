package com.walletconnect;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;
import java.util.Queue;

/**
 * SLF4J's SubstituteLogger: a logger handed out before logging is set up. Calls go to the
 * delegate once one is set; until then each call is kept as a LogEvent in the shared queue.
 */
public final class QueueLogger implements LogSink {
    public final String name;
    public final Queue<LogEvent> eventQueue;
    public final boolean debugEnabled;
    /**
     * Volatile, so a delegate set on one thread is seen by calls on any other. While it is null,
     * calls are queued instead of logged.
     */
    public volatile LogSink delegate;

    /**
     * eventQueue is used as given, not copied, and may be shared with other loggers.
     */
    public QueueLogger(String name, Queue<LogEvent> eventQueue, boolean debugEnabled) {
        this.name = name;
        this.eventQueue = eventQueue;
        this.debugEnabled = debugEnabled;
    }

    /**
     * The event keeps this logger and the arguments as passed. Objects inside them are not copied,
     * so a mutable argument is seen as it is when the event is later read.
     */
    private void record(Object... arguments) {
        LogEvent event = new LogEvent();
        event.logger = this;
        event.arguments = arguments;
        // The queue is shared by every logger of this kind, so it must accept adds from several
        // threads at once.
        eventQueue.add(event);
    }

    @Override
    public void debug(String format, Object... args) {
        // Read once into a local, so a delegate set mid-call cannot make the null check and the
        // call see different values.
        LogSink sink = delegate;
        if (sink != null) {
            sink.debug(format, args);
        } else {
            // The cast keeps args as a single element, so the event holds [format, args] rather
            // than format followed by each argument. The same cast appears in every varargs method
            // below.
            record(format, (Object) args);
        }
    }

    @Override
    public void debugWithArg(Object target, String message, Object arg) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.debugWithArg(target, message, arg);
        } else {
            record(target, message, arg);
        }
    }

    @Override
    public void error(String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.error(message);
        } else {
            record(message);
        }
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void info(String format, Object... args) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.info(format, args);
        } else {
            record(format, (Object) args);
        }
    }

    @Override
    public void infoWithArg(Object target, String message, Object arg) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.infoWithArg(target, message, arg);
        } else {
            record(target, message, arg);
        }
    }

    @Override
    public boolean isDebugEnabled() {
        LogSink sink = delegate;
        // With no delegate, debug and trace follow the flag given at construction. Info, warn and
        // error always report enabled, so those calls are queued.
        return sink != null ? sink.isDebugEnabled() : debugEnabled;
    }

    @Override
    public boolean isErrorEnabled() {
        LogSink sink = delegate;
        return sink != null ? sink.isErrorEnabled() : true;
    }

    @Override
    public boolean isInfoEnabled() {
        LogSink sink = delegate;
        return sink != null ? sink.isInfoEnabled() : true;
    }

    @Override
    public boolean isTraceEnabled() {
        LogSink sink = delegate;
        return sink != null ? sink.isTraceEnabled() : debugEnabled;
    }

    @Override
    public boolean isWarnEnabled() {
        LogSink sink = delegate;
        return sink != null ? sink.isWarnEnabled() : true;
    }

    @Override
    public void logAlert(String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logAlert(message);
        } else {
            record(message);
        }
    }

    @Override
    public void logComparable(Comparable key, String message, Serializable value) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logComparable(key, message, value);
        } else {
            record(key, message, value);
        }
    }

    @Override
    public void logEmergency(String format, Object... args) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logEmergency(format, args);
        } else {
            record(format, (Object) args);
        }
    }

    @Override
    public void logError(String message, Throwable cause) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logError(message, cause);
        } else {
            // The cause is queued together with the message, so it is still available once a
            // delegate exists.
            record(message, cause);
        }
    }

    @Override
    public void logFatal(String message, Throwable cause) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logFatal(message, cause);
        } else {
            record(message, cause);
        }
    }

    @Override
    public void logMessage(String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logMessage(message);
        } else {
            record(message);
        }
    }

    @Override
    public void logNotice(String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logNotice(message);
        } else {
            record(message);
        }
    }

    @Override
    public void logSelector(AbstractSelector selector) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logSelector(selector);
        } else {
            // Only the selector is queued; the event records no level.
            record(selector);
        }
    }

    @Override
    public void logSerializable(Object target, String message, Serializable value) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logSerializable(target, message, value);
        } else {
            record(target, message, value);
        }
    }

    @Override
    public void logSerializableTag(Serializable tag, String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logSerializableTag(tag, message);
        } else {
            record(tag, message);
        }
    }

    @Override
    public void logTagged(Object tag, String message, Serializable value) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logTagged(tag, message, value);
        } else {
            record(tag, message, value);
        }
    }

    @Override
    public void logThrowable(Throwable cause) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logThrowable(cause);
        } else {
            record(cause);
        }
    }

    @Override
    public void logValue(Object value, String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logValue(value, message);
        } else {
            record(value, message);
        }
    }

    @Override
    public void logWarning(String message, Throwable cause) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logWarning(message, cause);
        } else {
            record(message, cause);
        }
    }

    @Override
    public void logWithTag(Object tag, String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.logWithTag(tag, message);
        } else {
            record(tag, message);
        }
    }

    @Override
    public void trace(String format, Object... args) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.trace(format, args);
        } else {
            record(format, (Object) args);
        }
    }

    @Override
    public void traceObject(Object value, String message) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.traceObject(value, message);
        } else {
            record(value, message);
        }
    }

    @Override
    public void warn(String format, Object... args) {
        LogSink sink = delegate;
        if (sink != null) {
            sink.warn(format, args);
        } else {
            record(format, (Object) args);
        }
    }
}
