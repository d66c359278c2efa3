package com.walletconnect;

import com.google.common.collect.ImmutableSet;
import com.ixmerex.data.local.SharedPrefs;
import com.ixmerex.wallet.App;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.components.SingletonComponent;

import java.util.Set;

/** Base of the app's singleton component: the entry points Hilt's runtime asks the application for. */
public abstract class AppComponentBase implements SingletonComponent, dagger.hilt.internal.GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint, WalletTokensAdapter.SharedPrefsEntryPoint {
    /**
     * The generated component implements this, and retainedComponentBuilder hands its result to
     * Hilt's runtime.
     */
    public abstract ScopedComponentBuilder scopedComponentBuilder();

    public abstract NestedComponentBuilder nestedComponentBuilder();

    /** The values bound for Hilt's "disable fragment getContext fix" flag (none). */
    public abstract ImmutableSet getFeatureSet();

    public abstract void injectApp(App app);

    public abstract SharedPrefs provideSharedPrefs();

    @Override
    public final SharedPrefs getSharedPrefs() {
        // Final forwarders let the generated component supply one provider that serves both the
        // entry-point name and the app's own.
        return provideSharedPrefs();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Hilt's runtime asks for the activity-retained builder by this name; it is the same
        // builder as scopedComponentBuilder.
        return scopedComponentBuilder();
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return nestedComponentBuilder();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // A raw set is returned as Set<Boolean> unchecked, so a non-Boolean element would fail
        // only when it is read.
        return getFeatureSet();
    }
}
