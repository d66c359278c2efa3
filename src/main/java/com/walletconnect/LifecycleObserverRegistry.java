/*
 * Glide Lifecycle that records whether it has started or been destroyed and relays those changes
 * to its listeners. Listeners are held weakly, and one added late is told the current state at
 * once.
 */
package com.walletconnect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public final class LifecycleObserverRegistry implements Lifecycle {
    public boolean started;
    /**
     * Once set it is never cleared, and it outranks started when a new listener is added.
     */
    public boolean destroyed;

    /**
     * Backed by a WeakHashMap, so a listener nobody else references can drop out without
     * removeListener; adding the same listener twice keeps one entry but repeats the state
     * callback.
     */
    public final Set<LifecycleListener> observers = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void removeListener(LifecycleListener lifecycleObserver) {
        this.observers.remove(lifecycleObserver);
    }

    public final void dispatchDestroy() {
        // Set before notifying, so a listener added from inside an onDestroy callback is already
        // told it is destroyed.
        this.destroyed = true;
        for (LifecycleListener observer : (ArrayList<LifecycleListener>) BitmapUtil.getSnapshot(this.observers)) {
            observer.onDestroy();
        }
    }

    public final void dispatchStart() {
        this.started = true;
        for (LifecycleListener observer : (ArrayList<LifecycleListener>) BitmapUtil.getSnapshot(this.observers)) {
            observer.onStart();
        }
    }

    public final void dispatchStop() {
        this.started = false;
        for (LifecycleListener observer : (ArrayList<LifecycleListener>) BitmapUtil.getSnapshot(this.observers)) {
            observer.onStop();
        }
    }

    @Override
    public final void addListener(LifecycleListener lifecycleObserver) {
        this.observers.add(lifecycleObserver);
        // A new listener is brought to the current state right away
        if (this.destroyed) {
            lifecycleObserver.onDestroy();
        } else if (this.started) {
            lifecycleObserver.onStart();
        } else {
            lifecycleObserver.onStop();
        }
    }
}
