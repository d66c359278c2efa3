/*
 * Records logging calls as LogEvent entries in a Queue instead of writing them out. Every logging
 * method goes through logWithOptionalThrowable, logPair or logSingle into enqueue, which stores
 * the QueueLogger and the argument array and drops the message and format strings. Every level
 * check returns true. The same three Object fields also carry view bindings built by
 * bindEmptyState and bindPhraseItem, or three Nodes. enqueue and getName cast these fields, so
 * only an instance from the QueueLogger constructor can log or report a name.
 */
package com.walletconnect;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import io.ixmerex.R;

import java.io.Serializable;
import java.nio.channels.spi.AbstractSelector;
import java.util.Queue;

/**
 * Logger that records each call as an event in a queue instead of writing it out.
 * The same three fields also hold the views of small layout bindings.
 */
public final class QueueingLogger implements LogSink {
    /**
     * In the logger role this holds the name that getName returns; in the binding constructors it
     * holds the root view or the first Node.
     */
    public final Object name;
    /**
     * In the logger role this is the QueueLogger copied into each LogEvent; otherwise it holds a
     * second view or Node.
     */
    public final Object logger;
    /**
     * In the logger role this is the Queue that enqueue adds to; otherwise it holds a third view
     * or Node.
     */
    public final Object queue;

    /**
     * getName casts name to String, so this instance can report a name only when queueLogger.name
     * is a String.
     */
    public QueueingLogger(QueueLogger queueLogger, Queue<LogEvent> queue) {
        this.logger = queueLogger;
        this.name = queueLogger.name;
        this.queue = queue;
    }

    /**
     * Phrase-item binding: the root goes in name, the number view in logger and the phrase view in
     * queue.
     */
    public QueueingLogger(ConstraintLayout root, TextView numView, TextView phraseView) {
        this.name = root;
        this.logger = numView;
        this.queue = phraseView;
    }

    /**
     * Unlike the parameter order, the Lottie view is stored in queue and the container in logger.
     */
    public QueueingLogger(ConstraintLayout root, LottieAnimationView lottieView, ConstraintLayout container) {
        this.name = root;
        this.queue = lottieView;
        this.logger = container;
    }

    public QueueingLogger(Node first, Node second, Node third) {
        this.name = first;
        this.logger = second;
        this.queue = third;
    }

    /**
     * Throws a NullPointerException naming the resource if empty_lottie is absent. The view itself
     * must be a ConstraintLayout, and it is stored as both root and container.
     */
    public static QueueingLogger bindEmptyState(View view) {
        LottieAnimationView lottieView = (LottieAnimationView) ViewLookup.findChildViewById(R.id.empty_lottie, view);
        if (lottieView == null) {
            String resourceName = view.getResources().getResourceName(R.id.empty_lottie);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout layout = (ConstraintLayout) view;
        return new QueueingLogger(layout, lottieView, layout);
    }

    public static QueueingLogger bindPhraseItem(View view) {
        // id tracks which lookup is pending, so the exception names the view that was missing. For
        // example, if tv_num is found but tv_phrase is not, the message names tv_phrase.
        int id = R.id.tv_num;
        TextView numView = (TextView) ViewLookup.findChildViewById(R.id.tv_num, view);
        if (numView != null) {
            id = R.id.tv_phrase;
            TextView phraseView = (TextView) ViewLookup.findChildViewById(R.id.tv_phrase, view);
            if (phraseView != null) {
                return new QueueingLogger((ConstraintLayout) view, numView, phraseView);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** Drops a trailing Throwable from the arguments before queueing them. */
    public void logWithOptionalThrowable(Object[] e) {
        // Only the last element can be taken as a Throwable; an empty array gives null here, so it
        // falls through to enqueue(e).
        Object o = e.length == 0 ? null : e[e.length - 1];
        Throwable t;
        if (o instanceof Throwable) {
            t = (Throwable) o;
        } else {
            t = null;
        }

        if (t != null) {
            if (e.length == 0) {
                throw new IllegalStateException("non-sensical empty or null argument array");
            }
            // Example: [a, b, ex] becomes [a, b], and [ex] becomes an empty array with the copy
            // skipped.
            Object[] e2 = new Object[e.length - 1];
            if (e2.length > 0)
                System.arraycopy(e, 0, e2, 0, e2.length);
            enqueue(e2);
        } else {
            enqueue(e);
        }
    }

    /**
     * Stores the caller's array itself, not a copy. A capacity-bound Queue may throw from add when
     * it is full.
     */
    public void enqueue(Object[] e) {
        LogEvent logEvent = new LogEvent();
        System.currentTimeMillis();
        logEvent.logger = (QueueLogger) logger;
        Thread.currentThread().getName();
        logEvent.arguments = e;
        ((Queue<LogEvent>) queue).add(logEvent);
    }

    /**
     * A Throwable in second place is left out, so logPair("k", ex) queues ["k"], while
     * logPair("k", 1) queues ["k", 1].
     */
    public void logPair(Object object1, Object object2) {
        if (object2 instanceof Throwable) {
            enqueue(new Object[]{object1});
        } else {
            enqueue(new Object[]{object1, object2});
        }
    }

    public void logSingle(Object object) {
        enqueue(new Object[]{object});
    }

    @Override
    public String getName() {
        return (String) name;
    }

    /**
     * Because this always returns true, callers that test the level first never skip a call.
     */
    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    /**
     * Calls that take only a message or a Throwable queue an event with null arguments; the text
     * is not kept.
     */
    @Override
    public void trace(String message) {
        enqueue(null);
    }

    @Override
    public void trace(String format, Object... argArray) {
        // The format string is discarded; only the arguments, minus any trailing Throwable, are
        // queued.
        logWithOptionalThrowable(argArray);
    }

    @Override
    public void trace(String msg, Throwable t) {
        enqueue(null);
    }

    @Override
    public boolean isDebugEnabled() {
        return true;
    }

    @Override
    public void logComparable(Comparable format, String string, Serializable existing) {
        // The middle String is ignored; only the first and last arguments are recorded as a pair.
        logPair(format, existing);
    }

    @Override
    public void debug(String format, Object... argArray) {
        logWithOptionalThrowable(argArray);
    }

    @Override
    public void debug(String msg, Throwable t) {
        enqueue(null);
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public void info(String format, Object... argArray) {
        logWithOptionalThrowable(argArray);
    }

    @Override
    public void info(String msg, Throwable t) {
        enqueue(null);
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void warn(String format, Object... argArray) {
        logWithOptionalThrowable(argArray);
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    @Override
    public void error(String message) {
        enqueue(null);
    }

    @Override
    public void logError(String format, Object... argArray) {
        logWithOptionalThrowable(argArray);
    }

    @Override
    public void logTagged(Object prefixedKey, String keys, Serializable existing) {
        logPair(prefixedKey, existing);
    }

    @Override
    public void logEmergency(Object prefixedKey, String keys, Serializable existing) {
        logPair(prefixedKey, existing);
    }

    @Override
    public void fatal(String message) {
        enqueue(null);
    }

    @Override
    public void logWarning(Object argument1, String format, Object argument2) {
        logPair(argument1, argument2);
    }

    @Override
    public void logNotice(Object argument1, String format, Object argument2) {
        logPair(argument1, argument2);
    }

    @Override
    public void logAlert(String message) {
        enqueue(null);
    }

    @Override
    public void logThrowable(Throwable t) {
        enqueue(null);
    }

    /**
     * Single-value methods keep only their first argument and drop the String.
     */
    @Override
    public void logValue(Object symbol, String name) {
        logSingle(symbol);
    }

    @Override
    public void logObject(Object object, String format) {
        logSingle(object);
    }

    @Override
    public void logItem(Object item, String format) {
        logSingle(item);
    }

    @Override
    public void logSelector(AbstractSelector argument) {
        logSingle(argument);
    }

    @Override
    public void logSerializable(Serializable value, String format) {
        logSingle(value);
    }
}
