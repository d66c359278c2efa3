package com.walletconnect;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/** Builds the view-model component for one view model (Hilt's ViewModelComponentBuilder). */
public final class ViewModelMapCreator implements ViewModelComponentBuilder {
    public final DatabaseComponent dependencies;
    public final ViewModelFactoryProvider parent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelMapCreator(DatabaseComponent dependencies, ViewModelFactoryProvider parent) {
        this.dependencies = dependencies;
        this.parent = parent;
    }

    @Override
    public ViewModelMapCreator savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = handle;
        return this;
    }

    @Override
    public ViewModelMapCreator viewModelLifecycle(ViewModelLifecycle lifecycle) {
        this.viewModelLifecycle = lifecycle;
        return this;
    }

    @Override
    public ViewModelComponent build() {
        // Each build makes a new component for one view model, sharing the dependencies and
        // parent.
        return new ViewModelComponent(dependencies, parent);
    }
}
