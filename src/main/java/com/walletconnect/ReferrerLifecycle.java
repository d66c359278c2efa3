package com.walletconnect;

import java.util.LinkedHashSet;
import java.util.Set;

/** The Metrix SDK's referrer lifecycle (the SDK is not served): records each source whose request has ended. */
public final class ReferrerLifecycle {
    public final Set<ReferrerSourceType> handled = new LinkedHashSet<>();

    public final void handle(ReferrerSourceType sourceType) {
        // Insertion order is kept; handling a source again leaves one entry at its first place.
        handled.add(sourceType);
    }
}
