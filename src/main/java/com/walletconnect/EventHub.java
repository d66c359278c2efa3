package com.walletconnect;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The Metrix SDK's log aggregation: events sent under the same key while one is pending are collected in
 * {@link #grouped} and sent as one GroupedEvent (PendingRequestAction). Events are written through MetrixLogger.
 */
public class EventHub {
    public final MetrixLogger logger;
    /** Messages collected per aggregation key. */
    public final Map<String, List<String>> grouped = new HashMap<>();
    /** The pending send per aggregation key. */
    public final Map<String, Object> pending = new HashMap<>();

    public EventHub(MetrixLogger logger) {
        this.logger = logger;
    }

    /**
     * Status must not be null, since its level becomes the log level.
     */
    public void dispatch(Event event) {
        MetrixLogger.LogEvent logEvent = logger.newEvent();
        logEvent.level = event.status.level;
        // Tags are added to the list the logger made, not put in place of it.
        logEvent.tags.addAll(event.tags);
        // describe() lets GroupedEvent append its messages to the name.
        logEvent.message = event.describe();
        logEvent.throwable = event.error;
        logger.log(logEvent);
    }

    /** Reports a failure of the aggregation itself. */
    public void fail(Event event) {
        // Goes through the same path as any other event.
        dispatch(event);
    }

    public class Event {
        public final String name;
        public final Set<String> tags;
        public final Status status;
        public final Throwable error;
        public final Status kind;
        public final Function1<GroupedEvent, Unit> callback;

        /** Bits of defaultMask mark the arguments left at their defaults (tags: none, kind and callback: null). */
        public Event(String name, Set<String> tags, Status status, Throwable error, Status kind,
                     Function1<GroupedEvent, Unit> callback, int defaultMask) {
            this.name = name;
            // Bit 2 or a null tags gives an empty set, so tags is never null.
            this.tags = (defaultMask & 2) != 0 || tags == null ? Collections.emptySet() : tags;
            this.status = status;
            this.error = error;
            // Bits 16 and 32 clear kind and callback even when values were passed.
            this.kind = (defaultMask & 16) != 0 ? null : kind;
            this.callback = (defaultMask & 32) != 0 ? null : callback;
        }

        public String describe() {
            return name;
        }
    }

    /** Several messages sent under one key, written as one event. */
    public class GroupedEvent extends Event {
        public final List<String> messages;

        public GroupedEvent(List<String> messages, String name, Set<String> tags, Status status, Throwable error, Status kind) {
            // Mask 0 keeps tags and kind as given; the callback is always null.
            super(name, tags, status, error, kind, null, 0);
            this.messages = messages;
        }

        @Override
        public String describe() {
            // Example: name "sync" with messages [a, b] gives "sync [a, b]".
            return name + " " + messages;
        }
    }
}
