/*
 * Runs actions once a one-way ready flag is set. whenReady runs the action at once if ready is
 * already true; otherwise it registers the action on the subject that markReady fills.
 */
package com.walletconnect;

import kotlin.Unit;

public final class ReadyGate {
    public boolean ready;

    public final TypedReferenceHolder<Boolean> subject = new TypedReferenceHolder<>();

    public final void markReady() {
        if (!this.ready) {
            // Publishing only on the first call means the subject receives TRUE once, however
            // often markReady runs.
            this.subject.set(Boolean.TRUE);
        }
        this.ready = true;
    }

    public final void whenReady(Function0<Unit> action) {
        if (this.ready) {
            action.invoke();
        } else {
            // reportErrors gets an empty tag array and a callback that runs the action.
            String[] tags = new String[0];
            ReadyCallback callback = new ReadyCallback(action);
            ErrorReportingKt.reportErrors(this.subject, tags, callback);
        }
    }
}
