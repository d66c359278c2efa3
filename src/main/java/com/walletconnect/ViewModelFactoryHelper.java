package com.walletconnect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

/** Hilt's DefaultViewModelFactories.getFragmentFactory under the name some Hilt_ classes use. */
public final class ViewModelFactoryHelper {
    private ViewModelFactoryHelper() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        // Identical to ViewModelFactories.getFragmentFactory, so either can be called.
        return jl0.a(fragment, delegate);
    }
}
