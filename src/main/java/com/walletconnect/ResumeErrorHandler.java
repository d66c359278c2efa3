/*
 * Runs when updating the session flow on activity resume fails. It logs the Throwable under the
 * Session tag with the tracker's current session id and session number, then sets the tracker's
 * session flag to true and returns w35.a.
 */
package com.walletconnect;

public final class ResumeErrorHandler extends bd2 implements gf1 {
    public final MetrixSessionTracker tracker;

    @Override
    public final Object invoke(Object p1) {
        Throwable e = (Throwable) p1;
        dx1.f(e, "e");
        AppLogger2.f.c("Session", "Error trying to update session flow on activity resume", e, new kotlin.Pair[]{new kotlin.Pair("Session Id", tracker.getSessionIdProvider().sessionId), new kotlin.Pair("Session Number", tracker.getSessionIdProvider().getSessionNumber())});
        boolean flag = true;
        tracker.getSessionFlag().f(Boolean.valueOf(flag));
        return w35.a;
    }

    public ResumeErrorHandler(MetrixSessionTracker tracker) {
        super(1);
        this.tracker = tracker;
    }
}
