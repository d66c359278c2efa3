package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Hilt's DefaultViewModelFactories as the Hilt_ fragments and the components name it. */
public final class jl0 {
    private jl0() {
    }

    /** The fragment's view-model factory: Hilt's factory for the app's view models, else the delegate. */
    public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegate) {
        // View models outside Hilt's set are created by delegate.
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
    }

    /** Hilt's FragmentEntryPoint (and ActivityEntryPoint): the component hands out {@link c}. */
    public interface b extends DefaultViewModelFactories.FragmentEntryPoint, DefaultViewModelFactories.ActivityEntryPoint {
        c a();

        @Override
        default DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // Builds a new InternalFactoryFactory on every call, loading each class by name again.
            return a().a();
        }
    }

    /**
     * What Hilt's InternalFactoryFactory is made of: the names of the view models the app's
     * component builds, and the builder of the view-model component.
     */
    public static class c {
        public final Set<String> keySet;
        public final ViewModelComponentBuilder viewModelComponentBuilder;

        public c(Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        public final DefaultViewModelFactories.InternalFactoryFactory a() {
            // Keyed by Class, so duplicate names in keySet collapse into one entry. An empty
            // keySet gives an empty map.
            Map<Class<?>, Boolean> keys = new HashMap<>();
            for (String name : keySet) {
                try {
                    // false: none of the app's view models is created through an assisted factory.
                    keys.put(Class.forName(name), false);
                } catch (ClassNotFoundException e) {
                    // A listed name with no class fails here, when the factory is made, not at the
                    // first view model request.
                    throw new IllegalStateException(name, e);
                }
            }
            // The map and builder go to Hilt unchanged.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keys, viewModelComponentBuilder);
        }
    }
}
