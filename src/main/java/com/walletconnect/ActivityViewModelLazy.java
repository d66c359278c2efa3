/*
 * Lazily obtains a component kept in a ComponentViewModel scoped to the given activity, and caches
 * it on first use. The first a() call builds a ViewModelProvider with an e6 factory made from the
 * activity, fetches the ComponentViewModel, and stores its component; later calls return the
 * cached value without locking. The ViewModel's b() looks up the component's getComponent()
 * through in0.s and calls a() on the result.
 */
package com.walletconnect;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class ActivityViewModelLazy implements uh1 {
    public volatile d6 viewModel;
    public final Object lock = new Object();
    public final ComponentActivity owner;
    public final ComponentActivity activity;

    public ActivityViewModelLazy(ComponentActivity activity) {
        this.activity = activity;
        this.owner = activity;
    }

    @Override
    public final Object a() {
        if (this.viewModel == null) {
            synchronized (this.lock) {
                // The second null check inside the lock stops two threads that both saw null from
                // each creating a provider; volatile makes the stored value visible to readers
                // that skip the lock.
                if (this.viewModel == null) {
                    ComponentActivity owner = this.owner;
                    ViewModelProvider provider = new ViewModelProvider(owner, new e6(this.activity));
                    this.viewModel = provider.get(ComponentViewModel.class).component;
                }
            }
        }
        return this.viewModel;
    }

    public interface BuilderProvider {
        bf0 getComponentBuilder();
    }

    public interface ComponentProvider {
        g6 getComponent();
    }

    public static final class ComponentViewModel extends ga5 {
        public final d6 component;

        public ComponentViewModel(cf0 component) {
            this.component = component;
        }

        @Override
        public final void b() {
            ComponentProvider provider = (ComponentProvider) in0.s(ComponentProvider.class, this.component);
            ((yt3) provider.getComponent()).a();
        }

    }
}
