package com.walletconnect;

import androidx.lifecycle.LifecycleService;

import com.ixmerex.service.TransactionService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt_TransactionService: builds the service component and injects the service in onCreate. */
public abstract class om1 extends LifecycleService implements GeneratedComponentManager<Object> {
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        // Inject before super.onCreate, so the service's fields are set before LifecycleService
        // starts its own work.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        // Double-checked locking. The volatile field lets this unlocked read see a fully built
        // manager. The second check inside the lock stops two threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        // The flag stops a repeated call from injecting the fields twice.
        if (!injected) {
            injected = true;
            ((NestedComponentBuilder.ServiceComponentImpl) generatedComponent()).injectTransactionService((TransactionService) this);
        }
    }
}
