package com.walletconnect;

import java.util.List;

/**
 * A List that also exposes seal(); its effect is left to implementers.
 */
public interface PersistedSessionList<T> extends List<T>, KMappedMarker {
    void seal();
}
