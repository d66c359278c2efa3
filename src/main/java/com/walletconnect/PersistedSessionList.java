/*
 * A List type carrying Kotlin's read-only mapping marker, plus a seal operation.
 */
package com.walletconnect;

import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

public interface PersistedSessionList<T> extends List<T>, KMappedMarker {
    void seal();
}
