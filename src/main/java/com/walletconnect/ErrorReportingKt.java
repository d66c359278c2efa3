/*
 * Subscribes to an EventSource with the caller's onNext handler and an error handler. The error
 * handler logs each error through a new AppLogger2.DEFAULT event that carries the given messages
 * and the throwable. The handler captures the messages array, so every error it logs uses the same
 * lines.
 */
package com.walletconnect;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Reports errors from the event source.
 */
public final class ErrorReportingKt {
    public static final <T> void reportErrors(EventSource<T> this_, final String[] messages, Function1<? super T, Unit> onNext) {
        Intrinsics.checkNotNullParameter(this_, "<this>");
        // Logs each error of the source together with the given messages.
        final class ErrorLogger extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object p0) {
                // The argument is cast straight to Throwable, so anything else reaching this
                // handler throws ClassCastException.
                Throwable ex = (Throwable) p0;
                Intrinsics.checkNotNullParameter(ex, "ex");
                MetrixLogger.LogEvent event = AppLogger2.DEFAULT.newEvent();
                String[] lines = messages;
                // Passes a fresh copy of the messages array to the event instead of the caller's
                // array itself.
                event.messages(Arrays.copyOf(lines, lines.length));
                // The throwable is attached before log() so the logged event includes it.
                event.throwable = ex;
                event.log();
                return Unit.INSTANCE;
            }

            public ErrorLogger() {
                // Arity 1 matches Function1: the lambda takes one argument, the throwable.
                super(1);
            }
        }
        EventSource.subscribe(this_, new ErrorLogger(), onNext);
    }
}
