package com.walletconnect;

import kotlin.jvm.internal.markers.KMappedMarker;

/** kotlin.jvm.internal.markers.KMappedMarker under the name the copies use. */
public interface ReadOnlyMarker extends KMappedMarker {
}
