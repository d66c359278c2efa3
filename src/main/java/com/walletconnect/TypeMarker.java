package com.walletconnect;

import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker;

/** kotlin-reflect's kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker under the name the copies use. */
public interface TypeMarker extends KotlinTypeMarker {
}
