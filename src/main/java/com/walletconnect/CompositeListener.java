/*
 * Turns the view-model providers, which getViewModelFactories keys by class-name string, into the
 * class-keyed map Hilt's factory looks up. Each name is resolved with Class.forName, and the
 * assisted map is always empty.
 */
package com.walletconnect;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

/**
 * Base of the view-model component: Hilt's ViewModelComponent, whose view-model providers are
 * keyed by class name and handed to Hilt's view-model factory keyed by class.
 */
public abstract class CompositeListener implements dagger.hilt.android.components.ViewModelComponent, dagger.hilt.internal.GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    public abstract ImmutableMap getViewModelFactories();

    @Override
    @SuppressWarnings("unchecked")
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new HashMap is built on every call; nothing is cached between lookups.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        // The unchecked cast assumes String keys and provider values; entries of other types fail
        // with ClassCastException during iteration.
        for (Map.Entry<String, Provider<ViewModel>> entry : ((Map<String, Provider<ViewModel>>) getViewModelFactories()).entrySet()) {
            try {
                map.put(Class.forName(entry.getKey()), entry.getValue());
            } catch (ClassNotFoundException e) {
                // One unloadable name aborts the whole map with its name in the message, so no
                // partial map is ever returned.
                throw new IllegalStateException(entry.getKey(), e);
            }
        }
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }
}
