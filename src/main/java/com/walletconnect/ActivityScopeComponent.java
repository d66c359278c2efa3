package com.walletconnect;

import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.wallet.MainActivity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Base of the activity component: injects MainActivity, builds the fragment components and hands
 * Hilt's view-model factories the app's view models.
 */
public abstract class ActivityScopeComponent implements ActivityComponent, dagger.hilt.internal.GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint, jl0.b, LocaleHelper.SharedPrefsEntryPoint {
    public abstract ViewComponentBuilder getViewComponentBuilder();

    public abstract ViewModelFactories.ViewModelFactoryBuilder buildViewModelMap();

    public abstract void injectActivity(MainActivity activity);

    public abstract SharedPrefs getSharedPrefs();

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The view component builder also serves as the fragment component builder.
        return getViewComponentBuilder();
    }

    @Override
    public final jl0.c a() {
        // The view-model factory builder is what a() returns.
        return buildViewModelMap();
    }
}
