package com.walletconnect;

public final class ResumeErrorHandler extends bd2 implements gf1 {
    public final MetrixSessionTracker tracker;

    @Override
    public final Object invoke(Object p1) {
        Throwable e = (Throwable) p1;
        // Fails fast if the throwable is null.
        dx1.f(e, "e");
        AppLogger2.f.c("Session", "Error trying to update session flow on activity resume", e, new cb3[]{new cb3("Session Id", tracker.sessionIdProvider.sessionId), new cb3("Session Number", tracker.sessionIdProvider.getSessionNumber2())});
        boolean flag = true;
        tracker.sessionFlag.f(Boolean.valueOf(flag));
        return w35.a;
    }

    public ResumeErrorHandler(MetrixSessionTracker tracker) {
        super(1);
        this.tracker = tracker;
    }
}
