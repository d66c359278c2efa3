package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import java.util.Set;

/** Hilt's DefaultViewModelFactories as the activity component and Hilt_FirstPageFragment name it. */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    /**
     * The same call as ViewModelFactoryHelper.getFragmentFactory; both pass fragment and delegate
     * straight to jl0.a.
     */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        return jl0.a(fragment, delegate);
    }

    /** Hilt's InternalFactoryFactory inputs: view-model class names and the view-model component builder. */
    public static final class ViewModelFactoryBuilder extends jl0.c {
        public ViewModelFactoryBuilder(Set<String> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
            // Both arguments go unchanged to the jl0.c constructor.
            super(keySet, viewModelComponentBuilder);
        }
    }
}
