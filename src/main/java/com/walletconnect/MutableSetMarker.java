package com.walletconnect;

import kotlin.jvm.internal.markers.KMutableSet;

/** kotlin.jvm.internal.markers.KMutableSet under the name the copies use. */
public interface MutableSetMarker extends KMutableSet {
}
