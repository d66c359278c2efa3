/*
 * Pairs a required lifecycle listener with a registered flag, which other code reads and updates;
 * nothing here sets it.
 */
package com.walletconnect;

import kotlin.jvm.internal.Intrinsics;

public final class AppLifecycleObserver {
    public final AppLifecycleListener lifecycleListener;
    public boolean registered;

    public AppLifecycleObserver(AppLifecycleListener appLifecycleListener) {
        Intrinsics.checkNotNullParameter(appLifecycleListener, "appLifecycleListener");
        this.lifecycleListener = appLifecycleListener;
    }
}
