package com.walletconnect;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** The activity-retained component: builds one activity component (ViewModelModule) per activity. */
public final class ViewModelFactoryProvider extends ParentComponent {
    public final DatabaseComponent dependencies;

    public ViewModelFactoryProvider(DatabaseComponent dependencies) {
        this.dependencies = dependencies;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                // Any activity gives the same builder, and build does not depend on which one was
                // passed.
                return this;
            }

            @Override
            public ViewModelModule build() {
                // Each build makes a new activity component with these dependencies and this
                // provider as its parent.
                return new ViewModelModule(dependencies, ViewModelFactoryProvider.this);
            }
        };
    }
}
