/*
 * Sends channel log messages to two sinks. One is the ChannelTracer's java.util.logging logger,
 * filtered by a mapped Level. The other is the tracer's event list, which receives TraceEvents
 * stamped with the time provider's nanoseconds. logFormatted formats text only when a sink could
 * take it and then hands it to logMessage, which decides again for each sink. DEBUG messages can
 * reach the logger but never the event trace.
 */
package com.walletconnect;

import com.google.common.base.Preconditions;

import java.text.MessageFormat;
import java.util.logging.Level;

public final class TracingChannelLogger extends LogLevel {
    public final ChannelTracer tracer;
    public final TimeProvider timeProvider;

    public TracingChannelLogger(ChannelTracer tracer, TimeProvider timeProvider) {
        this.tracer = Preconditions.checkNotNull(tracer, "tracer");
        this.timeProvider = Preconditions.checkNotNull(timeProvider, "time");
    }

    @Override
    public final void logMessage(LogLevel.Severity aPackage, String s) {
        ChannelTracer tracer = this.tracer;
        LogId chid = tracer.logId;
        Level julLevel = toJulLevel(aPackage);
        if (ChannelTracer.logger.isLoggable(julLevel)) {
            ChannelTracer.logOnly(chid, julLevel, s);
        }
        // DEBUG is excluded first. Because && short-circuits, the tracer lock in hasTraceEvents is
        // taken only for the other severities.
        boolean isTracingEnabled = (aPackage != LogLevel.Severity.DEBUG) && hasTraceEvents();
        if (isTracingEnabled) {
            if (aPackage != LogLevel.Severity.DEBUG) {
                TraceEvent.Severity bfDialogEvent;
                // Mapped by ordinal: 2 becomes CT_WARNING, 3 becomes CT_ERROR and anything else
                // becomes CT_INFO. These are the same ordinals that toJulLevel maps to FINER and
                // FINE.
                switch (aPackage.ordinal()) {
                    case 2:
                        bfDialogEvent = TraceEvent.Severity.CT_WARNING;
                        break;
                    case 3:
                        bfDialogEvent = TraceEvent.Severity.CT_ERROR;
                        break;
                    default:
                        bfDialogEvent = TraceEvent.Severity.CT_INFO;
                }

                // The clock is read only after both filters pass, so messages that are not traced
                // never pay for it.
                Long timestampNanos = timeProvider.currentTimeNanos();
                Preconditions.checkNotNull(s, "description");
                Preconditions.checkNotNull(bfDialogEvent, "severity");
                Preconditions.checkNotNull(timestampNanos, "timestampNanos");
                Preconditions.checkState(true, "at least one of channelRef and subchannelRef must be null");
                tracer.reportEvent(new TraceEvent(s, bfDialogEvent, timestampNanos, null));
            }
        }
    }

    @Override
    public final void logFormatted(LogLevel.Severity aPackage, String s, Object... objects) {
        Level julLevel = toJulLevel(aPackage);

        boolean isTracingEnabled = aPackage != LogLevel.Severity.DEBUG && hasTraceEvents();
        if (isTracingEnabled
                || ChannelTracer.logger.isLoggable(julLevel)) {
            // MessageFormat fills numbered placeholders; for example, "{0} ready" with args ["x"]
            // gives "x ready". When neither sink wants the message, formatting is skipped and s is
            // set to null. This relies on logMessage repeating the same two checks so that the
            // null reaches neither sink.
            s = MessageFormat.format(s, objects);
        } else {
            s = null;
        }
        logMessage(aPackage, s);
    }

    // the tracer keeps events only while tracing is on
    private boolean hasTraceEvents() {
        // Reads events under the tracer's own lock, so this check agrees with writers that hold
        // the same lock.
        synchronized (tracer.lock) {
            return tracer.events != null;
        }
    }

    /**
     * Ordinal 2 maps to FINER, 3 to FINE and every other ordinal to FINEST. All three sit below
     * Level.INFO, so the logger emits them only when fine-grained logging is on.
     */
    public static Level toJulLevel(LogLevel.Severity aPackage) {
        switch (aPackage.ordinal()) {
            case 2:
                return Level.FINER;
            case 3:
                return Level.FINE;
            default:
                return Level.FINEST;
        }
    }
}
