package com.walletconnect;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the activity-retained component (Hilt's ActivityRetainedComponentBuilder). */
public final class ScopedComponentBuilder implements ActivityRetainedComponentBuilder {
    public final DatabaseComponent component;

    public ScopedComponentBuilder(DatabaseComponent component) {
        this.component = component;
    }

    @Override
    public ScopedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        // The holder is not kept; build uses only the component given at construction.
        return this;
    }

    @Override
    public ViewModelFactoryProvider build() {
        // A new provider on each call, all over the same component.
        return new ViewModelFactoryProvider(component);
    }
}
