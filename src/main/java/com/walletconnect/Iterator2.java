package com.walletconnect;

import kotlin.jvm.internal.markers.KMappedMarker;

/** kotlin.jvm.internal.markers.KMappedMarker under the name LongProgression uses. */
public interface Iterator2 extends KMappedMarker {
}
