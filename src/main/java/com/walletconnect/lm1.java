package com.walletconnect;

import android.app.Application;

import com.ixmerex.wallet.App;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt_App: the application holds the singleton component (DatabaseComponent) and injects itself. */
public abstract class lm1 extends Application implements GeneratedComponentManager<Object> {
    private boolean injected = false;

    /**
     * The manager builds this component once, on first use, with this application as its context.
     */
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new DatabaseComponent(new ContextHolder2(new AppContext(lm1.this))));

    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so App's fields are already set when its own
        // onCreate continues after the super call.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag stops a second call from injecting the same fields again.
        if (!injected) {
            injected = true;
            ((DatabaseComponent) generatedComponent()).injectApp((App) this);
        }
    }
}
