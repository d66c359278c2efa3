package com.walletconnect;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt's GeneratedComponentManager as the Hilt_ classes implement it: {@code a()} is
 * {@code generatedComponent()}, so Hilt's runtime (EntryPoints, the component managers) sees them.
 */
public interface uh1 extends GeneratedComponentManager<Object> {
    Object a();

    @Override
    default Object generatedComponent() {
        // Every generatedComponent call goes to a, so implementers only need to supply a.
        return a();
    }
}
