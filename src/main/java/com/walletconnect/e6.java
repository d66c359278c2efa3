package com.walletconnect;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * The factory ActivityViewModelLazy gets its view model from (the anonymous one of Hilt's
 * ActivityRetainedComponentManager): builds the activity-retained component through the application's entry point.
 */
public final class e6 implements ViewModelProvider.Factory {
    public final ComponentActivity activity;

    public e6(ComponentActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The entry point is looked up on the application, so the component builder does not
        // depend on this activity instance.
        ActivityViewModelLazy.BuilderProvider provider = in0.s(ActivityViewModelLazy.BuilderProvider.class, activity.getApplication());
        // Each create call builds a new component; ViewModelProvider keeps one view model per
        // store, so this runs once per retained scope.
        return (T) new ActivityViewModelLazy.ComponentViewModel(provider.getComponentBuilder().build());
    }
}
