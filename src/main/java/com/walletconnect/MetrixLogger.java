package com.walletconnect;

import android.util.Log;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Pair;

/**
 * The Metrix SDK's internal logger (its Mlog), which the SDK is not served to provide: a message
 * with tags, a level, an optional throwable and extra data. Every event goes to android.util.Log
 * under the tag "Metrix"; the SDK's crash-report sink is not attached.
 */
public class MetrixLogger {
    public enum LogLevel {
        TRACE, DEBUG, INFO, WARN, ERROR, WTF
    }

    /** One log event, built and then sent with send() (or log()). */
    public static class LogEvent {
        public final MetrixLogger logger;
        public String message;
        public List<String> tags = new ArrayList<>();
        /**
         * An event sent without a level set is logged as an error.
         */
        public LogLevel level = LogLevel.ERROR;
        public Throwable throwable;
        /**
         * log() never reads this flag, so setting it changes nothing in the output.
         */
        public boolean force;
        public Map<String, Object> extras = new LinkedHashMap<>();

        public LogEvent(MetrixLogger logger) {
            this.logger = logger;
        }

        public final LogEvent withTags(String... tags) {
            // Appends, so repeated calls keep the earlier tags, duplicates included.
            this.tags.addAll(Arrays.asList(tags));
            return this;
        }

        public final LogEvent messages(String... messages) {
            // These strings become tags, not the message, so they print inside the bracketed tag
            // list.
            return withTags(messages);
        }

        public final void send() {
            logger.log(this);
        }

        /**
         * Same as send().
         */
        public final void log() {
            logger.log(this);
        }
    }

    public LogEvent newEvent() {
        return new LogEvent(this);
    }

    public void log(LogEvent event) {
        int priority;
        // WTF has no case of its own, so it falls to Log.ERROR together with ERROR.
        switch (event.level) {
            case TRACE:
                priority = Log.VERBOSE;
                break;
            case DEBUG:
                priority = Log.DEBUG;
                break;
            case INFO:
                priority = Log.INFO;
                break;
            case WARN:
                priority = Log.WARN;
                break;
            default:
                priority = Log.ERROR;
                break;
        }
        // Output shape: "[tags] message {extras}", then the stack trace on the next line. For
        // example: "[Session] started {id=3}".
        StringBuilder text = new StringBuilder(event.tags.toString());
        // A null message or empty extras adds no extra space.
        if (event.message != null) {
            text.append(' ').append(event.message);
        }
        if (!event.extras.isEmpty()) {
            text.append(' ').append(event.extras);
        }
        if (event.throwable != null) {
            text.append('\n').append(Log.getStackTraceString(event.throwable));
        }
        // One logcat entry per event. Very long text may be cut by logcat's per-entry limit.
        Log.println(priority, "Metrix", text.toString());
    }

    @SafeVarargs
    public final void log(LogLevel level, String tag, String message, Throwable throwable, Pair<String, ?>... data) {
        LogEvent event = newEvent();
        event.level = level;
        // The given tag is added first. A null tag prints as "null".
        event.tags.add(tag);
        event.message = message;
        event.throwable = throwable;
        for (Pair<String, ?> pair : data) {
            // A repeated key keeps its first position but takes the last value.
            event.extras.put(pair.getFirst(), pair.getSecond());
        }
        log(event);
    }

    public final void trace(String tag, String message) {
        // No throwable, and the empty varargs array adds no extras.
        log(LogLevel.TRACE, tag, message, null);
    }

    public final void debug(String tag, String message) {
        log(LogLevel.DEBUG, tag, message, null);
    }

    public final void info(String tag, String message) {
        log(LogLevel.INFO, tag, message, null);
    }

    @SafeVarargs
    public final void infoWith(String tag, String message, Pair<String, ?>... data) {
        log(LogLevel.INFO, tag, message, null, data);
    }

    public final void warn(String tag, String message) {
        log(LogLevel.WARN, tag, message, null);
    }

    public final void error(String tag, String message) {
        log(LogLevel.ERROR, tag, message, null);
    }

    /** An error with its throwable and extra data. */
    @SafeVarargs
    public final void c(String tag, String message, Throwable throwable, Pair<String, ?>... data) {
        // The only shortcut that carries a throwable.
        log(LogLevel.ERROR, tag, message, throwable, data);
    }

    /** An info message with extra data, as the SDK's Kotlin files call it. */
    @SafeVarargs
    public final void info(String tag, String message, Pair<String, ?>... data) {
        log(LogLevel.INFO, tag, message, null, data);
    }

    /** An info message with extra data given as ValuePairs. */
    @SafeVarargs
    public final void infoWith(String tag, String message, ValuePair<String, ?>... data) {
        // Converted in argument order, so the extras keep that order.
        Pair<String, ?>[] pairs = new Pair[data.length];
        for (int i = 0; i < data.length; i++) {
            pairs[i] = data[i].toPair();
        }
        log(LogLevel.INFO, tag, message, null, pairs);
    }
}
