/*
 * Reports the tracker's session number plus one under the key "Session Count" as a single-entry
 * map. Both getters build the same map, and flush does nothing.
 */
package com.walletconnect;

import java.util.Map;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class SessionCountProvider implements SessionInfoSource {

    public final SessionTracker sessionIdProvider;
    public final Sentry sentry;

    public SessionCountProvider(SessionTracker sessionIdProvider, Sentry sentry) {
        Intrinsics.checkNotNullParameter(sessionIdProvider, "sessionIdProvider");
        Intrinsics.checkNotNullParameter(sentry, "sentry");
        this.sessionIdProvider = sessionIdProvider;
        this.sentry = sentry;
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Map<String, Object> getSessionCount() {
        // The number is read again on every call, so a session number of 4 is reported as a count
        // of 5.
        int sessionCount = sessionIdProvider.getSessionNumber() + 1;
        return FragmentExtensions.mapOf(new Pair<>("Session Count", sessionCount));
    }

    @Override
    public final Map<String, Object> getSessionCountContext() {
        int sessionCount = sessionIdProvider.getSessionNumber() + 1;
        return FragmentExtensions.mapOf(new Pair<>("Session Count", sessionCount));
    }
}
