package com.walletconnect;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds the fragment component (WalletFragmentInjector) for one fragment (Hilt's FragmentComponentBuilder). */
public final class ViewComponentBuilder implements FragmentComponentBuilder {
    public final DatabaseComponent dependencies;
    public final ViewModelFactoryProvider factory;
    public final ViewModelModule activityComponent;
    public Fragment fragment;

    public ViewComponentBuilder(DatabaseComponent dependencies, ViewModelFactoryProvider factory, ViewModelModule activityComponent) {
        this.dependencies = dependencies;
        this.factory = factory;
        this.activityComponent = activityComponent;
    }

    @Override
    public ViewComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public WalletFragmentInjector build() {
        // Each build makes a new injector for one fragment, sharing the dependencies and activity
        // component.
        return new WalletFragmentInjector(dependencies, activityComponent);
    }
}
