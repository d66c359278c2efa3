package com.walletconnect;

/** Hilt's GeneratedComponentManager under the name some Hilt_ classes use. */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
